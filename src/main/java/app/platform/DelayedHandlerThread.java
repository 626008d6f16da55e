package app.platform;

import android.os.Handler;
import android.os.HandlerThread;

public class DelayedHandlerThread extends HandlerThread {

    public Handler handler;
    public Runnable pendingTask;

    public DelayedHandlerThread(String name) {
        super(name);
    }

    // Post a task to be executed (on this thread) after the
    // defined number of milliseconds.
    public void postDelayedTask(Runnable runnable, long delayMillis) {
        pendingTask = runnable;
        // createHandler must have run first; only the latest task is kept in pendingTask.
        handler.postDelayed(pendingTask, delayMillis);
    }

    // Create a new Handler, attach it to this thread's looper.
    public void createHandler() {
        // Call only after start(); getLooper returns null for a thread that has not started.
        handler = new Handler(getLooper());
    }
}
