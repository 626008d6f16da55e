/*
 * Declares one accessor, getStatus, for results that carry a Status.
 */
package app.status;

import com.google.android.gms.common.api.Status;

public interface Result {
    Status getStatus();
}
