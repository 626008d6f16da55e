/*
 * Registers a listener that forwards allowed events, and holds the allowed-name set and the bridge
 * that the listener reads on each event.
 */
package analytics.forward;

import java.util.HashSet;
import java.util.Set;

import com.google.android.gms.measurement.api.AppMeasurementSdk;
import com.google.firebase.analytics.connector.AnalyticsConnector;

public final class WhitelistEventRegistrar {
    public final Set<String> allowedEvents;
    public final AnalyticsConnector.AnalyticsConnectorListener bridge;

    public WhitelistEventRegistrar(AppMeasurementSdk eventSource, AnalyticsConnector.AnalyticsConnectorListener serviceBridge) {
        this.bridge = serviceBridge;
        eventSource.registerOnMeasurementEventListener(new WhitelistEventListener(this));
        // The set starts empty, so no event is forwarded until names are added to it.
        this.allowedEvents = new HashSet();
    }
}
