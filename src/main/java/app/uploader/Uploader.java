/*
 * Sends one batch of stored events for a transport context to the backend registered under its
 * name and records the outcome. Reading the batch and applying the response each run as separate
 * critical sections under the synchronizer. The network send in between runs outside them.
 * UploadRunnable calls upload after checking connectivity, and BackendResponseCallback uses
 * eventStore, scheduler and clock afterwards to record success or failure and to schedule more
 * work.
 */
package app.uploader;

import android.content.Context;

import com.google.android.datatransport.runtime.backends.BackendResponse;
import com.google.android.datatransport.runtime.logging.Logging;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.backends.TransportBackend;
import com.google.android.datatransport.runtime.backends.BackendRegistry;
import com.google.android.datatransport.runtime.backends.BackendRequest;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.datatransport.runtime.time.Clock;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.Executor;

public class Uploader {

    public final Context context;
    public final BackendRegistry backendRegistry;
    public final EventStore eventStore;
    public final Scheduler scheduler;
    public final Executor executor;
    public final SynchronizationGuard synchronizer;
    public final Clock clock;

    public Uploader(Context context, BackendRegistry backendRegistry, EventStore eventStore, Scheduler scheduler, Executor executor, SynchronizationGuard synchronizer, Clock clock) {
        this.context = context;
        this.backendRegistry = backendRegistry;
        this.eventStore = eventStore;
        this.scheduler = scheduler;
        this.executor = executor;
        this.synchronizer = synchronizer;
        this.clock = clock;
    }

    public void upload(TransportContext transportContext, int i) {
        BackendResponse response;
        // The backend is looked up before the batch is loaded, so a null result still lets the
        // loaded events be passed on with a fatal error response.
        TransportBackend backend = this.backendRegistry.get(transportContext.getBackendName());
        Iterable<PersistedEvent> iterable = (Iterable<PersistedEvent>) this.synchronizer.runCriticalSection(new MultiCallback(this, transportContext));
        // An empty batch ends the upload without a response, so nothing is recorded and nothing is
        // rescheduled.
        if (!iterable.iterator().hasNext()) return;
        // If no backend is registered under the context's name, nothing is sent. The batch is
        // still handed on, with BackendResponse.fatalError() as the response.
        if (backend == null) {
            Logging.d("Uploader", "Unknown backend for %s, deleting event batch for it...", transportContext);
            response = BackendResponse.fatalError();
        } else {
            // Only the event payloads are sent. The PersistedEvent wrappers are kept in iterable
            // so the store can mark those same records afterwards.
            ArrayList arrayList = new ArrayList<>();
            Iterator<PersistedEvent> iterator = iterable.iterator();
            while (iterator.hasNext()) {
                arrayList.add(iterator.next().getEvent());
            }
            byte[] extras = transportContext.getExtras();
            response = backend.send(BackendRequest.builder().setEvents(arrayList).setExtras(extras).build());
        }
        // The response is applied with the attempt number given to upload, which
        // BackendResponseCallback uses when it schedules a retry.
        this.synchronizer.runCriticalSection(new BackendResponseCallback(this, response, iterable, transportContext, i));
    }
}
