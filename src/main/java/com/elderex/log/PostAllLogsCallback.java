/*
 * Receives the loaded logs on the main thread and starts one posting run on the shared Postman,
 * queuing each log with its own LogPostCallback and sending the first.
 */
package com.elderex.log;

import android.os.Parcel;
import android.util.Log;
import android.util.Pair;

import java.util.List;

import model.LogItem;

public final class PostAllLogsCallback implements LogsTaskRunner.LogsListener {
    public final Postman queue;
    public final Postman.PostQueueListener listener;

    public PostAllLogsCallback(Postman queue, Postman.PostQueueListener listener) {
        this.queue = queue;
        this.listener = listener;
    }

    @Override
    public void onLogsLoaded(List<LogItem> logs) {
        Postman postman = queue;
        Postman.PostQueueListener listener = this.listener;
        // The lock and the running flag let only one run start at a time. A second load that
        // arrives mid-run is reported as interrupted, and LogsService just reschedules.
        synchronized (postman) {
            if ( ! postman.running) {
                postman.running = true;
                if (logs != null && logs.size() != 0) {
                    Log.i("com.elderex.log.j", "Starting the post of " + logs.size() + " logs ...");
                    for (LogItem item:logs) {
                        // E.g. three logs give three pending pairs; each callback removes index 0
                        // and sends the next.
                        postman.pending.add(new Pair<>(item, new LogPostCallback(postman, listener)));
                    }
                    postman.sendFirst();
                } else {
                    listener.onPostInterrupted(new Error("No logs to post"));
                    postman.running = false;
                }
            } else {
                listener.onPostInterrupted(new Error("Logs posting task is already running"));
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {

    }

}
