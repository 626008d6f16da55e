/*
 * Forwards each measurement event that has a known origin other than crash, and whose name is not
 * in the reserved set, to the registrar's bridge as message type 3. The forwarded bundle holds the
 * name, the timestamp and the original params.
 */
package analytics.forward;

import android.os.Bundle;

import com.google.android.gms.measurement.api.AppMeasurementSdk;

public final class CrashFilterEventListener implements AppMeasurementSdk.OnEventListener {
    public final EventListenerRegistrar registrar;

    public CrashFilterEventListener(EventListenerRegistrar eventListenerRegistrar) {
        this.registrar = eventListenerRegistrar;
    }

    @Override
    public final void onEvent(String origin, String name, Bundle params, long timestamp) {
        // Events with a null origin are dropped as well, so only events from a known, non-crash
        // origin reach the bridge.
        if (origin != null && !origin.equals("crash") && !ReservedEvents.names.contains(name)) {
            Bundle bundle2 = new Bundle();
            bundle2.putString("name", name);
            bundle2.putLong("timestampInMillis", timestamp);
            bundle2.putBundle("params", params);
            this.registrar.bridge.onMessageTriggered(3, bundle2);
        }
    }
}
