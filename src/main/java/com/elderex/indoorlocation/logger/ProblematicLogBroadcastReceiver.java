package com.elderex.indoorlocation.logger;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.bluelinelabs.logansquare.LoganSquare;
import com.elderex.log.LogsTaskRunner;
import model.LogItem;

/**
 * Broadcast receiver for intervening and reviving corrupted logs of the indoor location service.
 */
public class ProblematicLogBroadcastReceiver extends BroadcastReceiver {

    public static final String TAG = ProblematicLogBroadcastReceiver.class.getCanonicalName();

    /**
     * A problematic log is re-added only if it carries one of this module's tags, the batch upload
     * URL, and content that parses as a PositionLogBatch. Otherwise nothing is re-added.
     */
    @Override
    public void onReceive(Context context, Intent intent) {

        final String action = intent.getAction();

        if(action.equals("com.elderex.log.LogsService.ACTION_PROBLEMATIC_LOG")){
            final LogItem logItem = intent.getParcelableExtra("log_item");

            // Check if it's log of this service
            if(logItem.tags.contains("com.elderex.indoorlocation.logger.a") ||
                 logItem.tags.contains("com.elderex.indoorlocation.logger.RealTimeLogger")){
               // Check whether or not log uri is proper for this service
               if(logItem.url.equals(System.getProperty("elderex.indoor.baseUrl", "https://manager.indoor.example") + "/u_applications/il_log_multi")) {
                   // Check if log can be parsed:
                   final String logContent = logItem.content;

                   try {
                       // The parsed batch serves only as a validity check and is then discarded.
                       // Any exception, not just IOException, counts as corruption.
                       LoganSquare.parse(logContent, PositionLogBatch.class);
                       // Log item is all right - no corruption or something. Just try to repost it again...:
                       Log.i(TAG, "Log is all right. Adding it again to the LogsService module...");
                       Bundle data = new Bundle();
                       data.putParcelable("argument_new_log_item", logItem);
                       // Content that is valid JSON but not an object parses to null without
                       // throwing, so it is re-added too.
                       LogsTaskRunner.runTask(context, "action_add_log", data);
                   }catch(Exception e){
                       // Looks like it is actually corrupted. So, let's discard it...
                       Log.e(TAG, "Problematic log item is actually corrupted. Discarding...");
                   }
               }
            }
        }
    }

}
