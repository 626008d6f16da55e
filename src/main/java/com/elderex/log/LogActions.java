/*
 * Helpers shared by the logging service and its callers: the intent action names, the broadcast
 * for a log that failed to post, and save or delete requests for stored log items. Save and delete
 * requests go to LogsTaskRunner, which runs them in order on its serial background executor.
 */
package com.elderex.log;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import model.LogItem;

public class LogActions {

    /**
     * LogsService.handleAction switches on these values. Its alarms fire POST_ALL_LOGS each cycle
     * and RESTART_SERVICE after its task is removed.
     */
    public static final String
            // Send broadcasts with this action if there is a problem with a log file.
            ACTION_PROBLEMATIC_LOG = "com.elderex.log.LogsService.ACTION_PROBLEMATIC_LOG",
            // Performs the logs posting to the network.
            ACTION_POST_ALL_LOGS = "com.elderex.log.LogsService.ACTION_POST_ALL_LOGS",
            ACTION_START_SERVICE = "com.elderex.log.LogsService.ACTION_START_SERVICE",
            ACTION_STOP_SERVICE = "com.elderex.log.LogsService.ACTION_STOP_SERVICE",
            ACTION_RESTART_SERVICE = "com.elderex.log.LogsService.ACTION_RESTART_SERVICE";

    /**
     * The intent names no target component, so sendBroadcast delivers it to every matching
     * receiver. The error's cause message goes in its own extra.
     */
    public static Intent buildProblemIntent(LogItem item, Error error) {
        Intent intent = new Intent();
        intent.setAction(LogActions.ACTION_PROBLEMATIC_LOG);
        intent.putExtra("log_item", item);
        intent.putExtra("error_message", error.getMessage());
        intent.putExtra("error_cause", error.getCause().getMessage());
        return intent;
    }

    public static void deleteLog(final Context context, final LogItem item) {
        // delete the log object in a different thread
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bundle bundle = new Bundle();
                bundle.putParcelable("argument_log_item_object", item);
                LogsTaskRunner.runTask(context, LogsTaskRunner.ACTION_DELETE_LOG, bundle);
            }
        }).start();
    }

    public static void saveLog(final Context context, final LogItem item) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("argument_new_log_item", item);
        LogsTaskRunner.runTask(context, LogsTaskRunner.ACTION_ADD_LOG, bundle);
    }

}
