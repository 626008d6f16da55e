/*
 * Runnable posted to the main looper by the GET_LOGS task, so the loaded log list reaches its
 * listener on the main thread.
 */
package com.elderex.log;

import java.util.List;

public class LogsDeliveryTask implements Runnable {
    public final LogsTaskRunner.LogsListener listener;
    public final List logs;

    public LogsDeliveryTask(LogsTaskRunner.LogsAsyncTask task, LogsTaskRunner.LogsListener listener,
                            List logs) {
        this.listener = listener;
        this.logs = logs;
    }

    @Override
    public void run() {
        listener.onLogsLoaded(logs);
    }
}
