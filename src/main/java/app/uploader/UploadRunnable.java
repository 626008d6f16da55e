/*
 * Carries out one upload attempt for a transport context, as the body run for a scheduled job. It
 * first cleans up the event store under the synchronizer, then checks for an active network
 * connection. With no connection, it schedules a retry through RetryCallback; when connected, it
 * calls Uploader.upload. Whatever happens, the callback passed in always runs last.
 */
package app.uploader;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.android.datatransport.runtime.synchronization.SynchronizationException;

import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.datatransport.runtime.TransportContext;

import java.util.Objects;

public final class UploadRunnable implements java.lang.Runnable {
    public final Runnable callback;
    public final int attempt;
    public final TransportContext event;
    public final Uploader uploader;

    public UploadRunnable(Uploader uploader, TransportContext transportContext, int i, Runnable runnable) {
        this.uploader = uploader;
        this.event = transportContext;
        this.attempt = i;
        this.callback = runnable;
    }

    @Override
    public final void run() {
        Uploader uploader = this.uploader;
        TransportContext transportContext = this.event;
        int i = this.attempt;
        Runnable runnable = this.callback;

        try {
            SynchronizationGuard synchronizer = uploader.synchronizer;
            EventStore eventStore = uploader.eventStore;
            Objects.requireNonNull(eventStore);
            // Runs the event store's cleanUp inside the synchronizer before the network check. A
            // SynchronizationException here also ends in a retry.
            synchronizer.runCriticalSection(eventStore::cleanUp);
            NetworkInfo activeNetworkInfo = ((ConnectivityManager) uploader.context.getSystemService("connectivity"))
                    .getActiveNetworkInfo();
            // Counts as connected only when there is an active network that reports itself
            // connected. A null NetworkInfo means no network at all.
            boolean connected = false;
            if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                connected = true;
            }
            if (!connected) {
                uploader.synchronizer.runCriticalSection(new RetryCallback(uploader, transportContext, i));
            } else {
                uploader.upload(transportContext, i);
            }
        } catch (SynchronizationException unused) {
            uploader.scheduler.scheduleRetry(transportContext, i + 1);
        } finally {
            // Runs even if an exception other than SynchronizationException escapes, so the caller
            // is always told the attempt has ended.
            runnable.run();
        }
    }
}
