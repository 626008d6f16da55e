/*
 * Declares the two scheduling calls the uploader classes make for a transport context.
 */
package app.uploader;

import com.google.android.datatransport.runtime.TransportContext;

public interface Scheduler {
    void schedule(TransportContext transportContext, int attempt, boolean force);

    void scheduleRetry(TransportContext transportContext, int attempt);
}
