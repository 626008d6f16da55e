package app.uploader;

import com.google.android.datatransport.runtime.backends.BackendResponse;

import persistence.EventStore;
import persistence.PersistedEvent;
import synchronization.Synchronizer;
import transport.TransportContext;

import java.util.Objects;

/**
 * Records a backend response for one batch; it is run through the synchronizer.
 */
public final class BackendResponseCallback implements Synchronizer.Work {
    public final TransportContext event;
    public final Uploader uploader;
    public final Iterable events;
    public final BackendResponse response;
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
        // A transient error keeps the events for another try: they are marked failed and retried
        // at attempt + 1. Every other status, not only OK, marks the batch sent.
        if (backendResponse.c() == BackendResponse.Status.TRANSIENT_ERROR) {
            uploader.eventStore.markFailed(iterable);
            uploader.scheduler.scheduleRetry(transportContext, i + 1);
        } else {
            uploader.eventStore.markSent(iterable);
            if (backendResponse.c() == BackendResponse.Status.OK) {
                EventStore eventStore = uploader.eventStore;
                long now = uploader.clock.now();
                // The next call time is now plus b(); for example, now 1000 and b() 500 give 1500.
                eventStore.setNextCallTime(transportContext, backendResponse.b() + now);
            }
            // Leftover events trigger a fresh schedule at attempt 1 with force true, not a
            // continued retry count.
            if (uploader.eventStore.hasPendingEvents(transportContext)) {
                uploader.scheduler.schedule(transportContext, 1, true);
            }
        }
        return null;
    }
}
