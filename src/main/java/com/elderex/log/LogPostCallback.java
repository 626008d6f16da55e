/*
 * Per-item callback in the Postman queue: after each post it drops the head of Postman.pending,
 * tells the queue listener and sends the next item, so logs go out one at a time.
 */
package com.elderex.log;

import android.util.Log;

import model.LogItem;

public class LogPostCallback implements Postman.PostItemListener {

    public final Postman queue;
    public final Postman.PostQueueListener listener;

    public LogPostCallback(Postman postman, Postman.PostQueueListener listener) {
        queue = postman;
        this.listener = listener;
    }

    @Override
    public void onItemPosted(LogItem item) {
        listener.onLogPosted(item);
        queue.pending.remove(0);
        sendNext();
    }

    @Override
    public void onItemFailed(LogItem item, Error error) {
        // PostErrorListener sends this exact message when the network is unreachable; it cancels
        // the whole queue and clears running so a later post can start.
        if (error.getMessage().equals("No network connection. Task cancelled and to be rescheduled.")) {
            queue.pending.clear();
            listener.onPostInterrupted(new Error("No network connection. Task cancelled and to be rescheduled."));
            queue.running = false;
        } else {
            queue.pending.remove(0);
            listener.onLogFailed(item, error);
            sendNext();
        }
    }

    public final void sendNext() {
        if (queue.pending.size() > 0) {
            queue.sendFirst();
        } else if (queue.pending.size() == Postman.DEFAULT_STATE) {
            Log.i("com.elderex.log.j", "All logs sent!");
            listener.onPostFinished();
            queue.running = false;
        }
    }

}
