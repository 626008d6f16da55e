/*
 * Applies a backend's answer about a sent batch inside the synchronizer's critical section;
 * Uploader.upload builds and runs it after send returns. A transient error marks the batch as
 * failed and asks the scheduler for a retry one attempt higher. Any other status, fatal errors
 * included, records the batch as a success. An OK status also stores when the backend may next be
 * called, and events still pending for the context start a fresh forced schedule.
 */
package app.uploader;

import com.google.android.datatransport.runtime.backends.BackendResponse;

import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.datatransport.runtime.TransportContext;

import java.util.Objects;

public final class BackendResponseCallback implements SynchronizationGuard.CriticalSection {
    public final TransportContext event;
    public final Uploader uploader;
    public final Iterable events;
    public final BackendResponse response;
    /**
     * The attempt number of the upload that produced this response. Only a transient error uses
     * it, scheduling attempt plus one, so attempt 2 retries as 3.
     */
    public final int attempt;

    public BackendResponseCallback(Uploader uploader, BackendResponse backendResponse, Iterable iterable, TransportContext transportContext, int i) {
        this.uploader = uploader;
        this.response = backendResponse;
        this.events = iterable;
        this.event = transportContext;
        this.attempt = i;
    }

    @Override
    public final Object execute() {
        Uploader uploader = this.uploader;
        BackendResponse backendResponse = this.response;
        Iterable<PersistedEvent> iterable = this.events;
        TransportContext transportContext = this.event;
        int i = this.attempt;
        Objects.requireNonNull(uploader);
        if (backendResponse.getStatus() == BackendResponse.Status.TRANSIENT_ERROR) {
            uploader.eventStore.recordFailure(iterable);
            uploader.scheduler.scheduleRetry(transportContext, i + 1);
        } else {
            uploader.eventStore.recordSuccess(iterable);
            if (backendResponse.getStatus() == BackendResponse.Status.OK) {
                EventStore eventStore = uploader.eventStore;
                long now = uploader.clock.getTime();
                // The next call time is now plus the wait; for example, now 1000 and a wait of 500 give 1500.
                eventStore.recordNextCallTime(transportContext, backendResponse.getNextRequestWaitMillis() + now);
            }
            if (uploader.eventStore.hasPendingEventsFor(transportContext)) {
                // Leftover events restart at attempt 1 with force set, rather than carrying on the
                // retry count of this batch.
                uploader.scheduler.schedule(transportContext, 1, true);
            }
        }
        return null;
    }
}
