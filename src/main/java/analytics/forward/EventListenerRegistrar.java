/*
 * Registers a crash-filtering listener on the measurement event source and holds the bridge that
 * the listener sends events to.
 */
package analytics.forward;

import com.google.android.gms.measurement.api.AppMeasurementSdk;
import com.google.firebase.analytics.connector.AnalyticsConnector;

public final class EventListenerRegistrar {
    public final AnalyticsConnector.AnalyticsConnectorListener bridge;

    public EventListenerRegistrar(AppMeasurementSdk eventSource, AnalyticsConnector.AnalyticsConnectorListener serviceBridge) {
        this.bridge = serviceBridge;
        // bridge is assigned before registering, so an event that arrives right away finds it
        // already set.
        eventSource.registerOnMeasurementEventListener(new CrashFilterEventListener(this));
    }
}
