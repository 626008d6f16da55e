package analytics.forward;

import android.os.Bundle;

import com.google.android.gms.measurement.internal.u4_2;

import java.util.Set;

import events.EventSource;
import forwarding.AnalyticsBridge;

public final class WhitelistEventListener implements EventSource.Listener {
    public final WhitelistEventRegistrar registrar;

    public WhitelistEventListener(WhitelistEventRegistrar whitelistEventRegistrar) {
        this.registrar = whitelistEventRegistrar;
    }

    @Override
    public final void onEvent(String origin, String name, Bundle params, long timestamp) {
        // Only names in the registrar's allowed set are forwarded. All other events are dropped
        // without notice.
        if (this.registrar.allowedEvents.contains(name)) {
            Bundle bundle2 = new Bundle();

            Set<String> reserved = ReservedEvents.names;
            String mapped = u4_2.a(name);
            // When u4_2.a gives no mapping, the event's own name is sent.
            if (mapped == null) {
                mapped = name;
            }

            bundle2.putString("events", mapped);
            ((AnalyticsBridge) this.registrar.bridge).dispatch(2, bundle2);
        }
    }
}
