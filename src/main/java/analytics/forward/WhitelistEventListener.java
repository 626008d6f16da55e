/*
 * Forwards events whose name is in the registrar's allowed set to its bridge as message type 2.
 * Only the event's short name is sent, under the key events; origin, params and timestamp are not
 * passed on.
 */
package analytics.forward;

import android.os.Bundle;

import com.google.android.gms.measurement.internal.zzjf;

import java.util.Set;

import com.google.android.gms.measurement.api.AppMeasurementSdk;

public final class WhitelistEventListener implements AppMeasurementSdk.OnEventListener {
    public final WhitelistEventRegistrar registrar;

    public WhitelistEventListener(WhitelistEventRegistrar whitelistEventRegistrar) {
        this.registrar = whitelistEventRegistrar;
    }

    @Override
    public final void onEvent(String origin, String name, Bundle params, long timestamp) {
        // Membership is an exact, case-sensitive string match against the set.
        if (this.registrar.allowedEvents.contains(name)) {
            Bundle bundle2 = new Bundle();

            Set<String> reserved = ReservedEvents.names;
            String mapped = zzjf.zzb(name);
            // When zzjf.zzb (the measurement library's short-name mapping) gives no mapping, the event's own name is sent.
            if (mapped == null) {
                mapped = name;
            }

            bundle2.putString("events", mapped);
            this.registrar.bridge.onMessageTriggered(2, bundle2);
        }
    }
}
