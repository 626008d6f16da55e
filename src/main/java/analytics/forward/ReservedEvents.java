package analytics.forward;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Event names the analytics connector keeps to itself and never forwards (the set
 * firebase-measurement-connector 20.0.1 keeps private).
 */
public final class ReservedEvents {
    public static final Set<String> names = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(
            "_in", "_xa", "_xu", "_aq", "_aa", "_ai", "_ac", "campaign_details", "_ug", "_iapx",
            "_exp_set", "_exp_clear", "_exp_activate", "_exp_timeout", "_exp_expire")));
}
