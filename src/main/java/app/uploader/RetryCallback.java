/*
 * Wraps a retry request as a critical section so UploadRunnable can ask the scheduler for the next
 * attempt while holding the synchronizer. execute passes attempt plus one, so an object built with
 * attempt 3 schedules attempt 4, and it always returns null.
 */
package app.uploader;

import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.datatransport.runtime.TransportContext;

public final class RetryCallback implements SynchronizationGuard.CriticalSection {
    public final TransportContext event;
    public final Uploader uploader;
    public final int attempt;

    public RetryCallback(Uploader uploader, TransportContext transportContext, int i) {
        this.uploader = uploader;
        this.event = transportContext;
        this.attempt = i;
    }

    @Override
    public final Object execute() {
        Uploader uploader = this.uploader;
        TransportContext transportContext = this.event;
        int i = this.attempt;
        uploader.scheduler.scheduleRetry(transportContext, i + 1);
        return null;
    }
}
