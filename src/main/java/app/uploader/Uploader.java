package app.uploader;

import android.content.Context;

import androidx.appcompat.widget.l_2;

import com.google.android.datatransport.runtime.backends.BackendResponse;

import transport.TransportContext;
import backends.Backend;
import backends.BackendRegistry;
import backends.BackendRequest;
import persistence.EventStore;
import persistence.PersistedEvent;
import synchronization.Synchronizer;
import time.Clock;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.Executor;

/**
 * Sends the stored events for one transport context to its backend and hands the response to
 * BackendResponseCallback.
 */
public class Uploader {

    public final Context context;
    public final BackendRegistry backendRegistry;
    public final EventStore eventStore;
    public final Scheduler scheduler;
    public final Executor executor;
    public final Synchronizer synchronizer;
    public final Clock clock;

    public Uploader(Context context, BackendRegistry backendRegistry, EventStore eventStore, Scheduler scheduler, Executor executor, Synchronizer synchronizer, Clock clock) {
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
        Backend backend = this.backendRegistry.get(transportContext.getBackendName());
        // The batch is loaded inside the synchronizer. The iterable is walked twice below, so it
        // must be re-iterable.
        Iterable<PersistedEvent> iterable = (Iterable<PersistedEvent>) this.synchronizer.execute(new MultiCallback(this, transportContext));
        // An empty batch sends nothing and records no response.
        if (!iterable.iterator().hasNext()) return;
        // If no backend is registered under the context's name, nothing is sent. The batch is
        // still handed on, with BackendResponse.a() as the response.
        if (backend == null) {
            l_2.h("Uploader", "Unknown backend for %s, deleting event batch for it...", transportContext);
            response = BackendResponse.a();
        } else {
            ArrayList arrayList = new ArrayList<>();
            Iterator<PersistedEvent> iterator = iterable.iterator();
            while (iterator.hasNext()) {
                arrayList.add(iterator.next().getEvent());
            }
            byte[] extras = transportContext.getExtras();
            response = backend.send(new BackendRequest(arrayList, extras, null));
        }
        // The response is also handled inside the synchronizer.
        this.synchronizer.execute(new BackendResponseCallback(this, response, iterable, transportContext, i));
    }
}
