/*
 * Records positions for one map into the batch files kept by PositionLogStorage and hands saved
 * batches on as log items. logPosition first tries to append to the newest batch. If that fails,
 * it posts a PeriodicFlushTask on the main looper, creates a new batch file unless one with the
 * same timestamp already exists, and appends again. sendSavedBatches wraps each stored batch in a
 * LogItem, runs "action_add_log" through LogsTaskRunner, deletes the batch file, and then clears
 * every pending callback on the main handler, including queued flush tasks.
 */
package com.elderex.indoorlocation.logger;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.bluelinelabs.logansquare.LoganSquare;
import com.elderex.log.LogsTaskRunner;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import location.logger.PeriodicFlushTask;
import model.LogItem;
import app.platform.IoUtils;

/**
 * Module to handle position logs
 */

public class PositionLogger {
    public Context context;
    /**
     * An empty or null map id turns logPosition into a no-op.
     */
    public String mapId;
    /**
     * Bound to the main looper, so posted flush tasks run on the main thread, and sendSavedBatches
     * can cancel all of them in one call.
     */
    public final Handler mainHandler;


    public PositionLogger(Context context, String mapId){
        this.context = context;
        this.mapId = mapId;
        mainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Each batch is handled on its own. If serializing one throws IOException, its file is kept
     * and the loop moves on. A file is deleted right after runTask returns for it.
     */
    public void sendSavedBatches() {
        List<PositionLogBatch> batches = PositionLogStorage.loadBatches(context);

        for (PositionLogBatch batch : batches) {
            LogItem logItem;
            try {
                logItem = new LogItem(LoganSquare.serialize(batch), mapId);
                ArrayList<String> targetPackages = new ArrayList<>();
                targetPackages.add("com.elderex.indoorlocation.logger.a");
                logItem.tags = new ArrayList<>(targetPackages);
                Bundle bundle = new Bundle();
                bundle.putParcelable("argument_new_log_item", logItem);
                LogsTaskRunner.runTask(context, "action_add_log", bundle);
                IoUtils.deleteFile(context, batch.timestamp + ".json", "elderex_indoor_location_position_history_logs");
            } catch (IOException e) {
                e.printStackTrace();
            }

        }

        // Passing null removes every pending callback and message on this handler, not just one
        // task.
        mainHandler.removeCallbacksAndMessages(null);

    }

    /**
     * A failed append covers three cases: no batch exists yet, the newest batch is full, or the
     * write failed. In each case a new batch is started and the position is appended once more.
     */
    public void logPosition(PositionLog positionLog) {

        if (mapId == null || mapId.equals("")) {
            return;
        }

        PositionLogBatch.SinglePosition singlePosition = new PositionLogBatch.SinglePosition(positionLog.latitude, positionLog.longitude, positionLog.origin, positionLog.zones);
        boolean appendFlag = PositionLogStorage.appendPosition(context, singlePosition);

        if (!appendFlag) {
            mainHandler.post(new PeriodicFlushTask(this));
            PositionLogBatch batch = new PositionLogBatch(positionLog.appNamespace, positionLog.userUuid, positionLog.mapUuid);
            boolean canCreate = true;

            // A batch whose timestamp equals the new one would share its file name, so no new file
            // is written. The append at the end then targets whichever batch is newest.
            List<PositionLogBatch> batches = PositionLogStorage.loadBatches(context);

            for (PositionLogBatch log : batches) {
                if (log.timestamp.equals(batch.timestamp)) {
                    canCreate = false;
                    Log.e("com.elderex.indoorlocation.logger.b", "Log of this timestamp already exists!");
                    break;
                }
            }

            if (canCreate) {
                try {
                    Log.i("com.elderex.indoorlocation.logger.b", "Creating a new log file for map: " + batch.mapUuid);
                    // The LoganSquare output is passed through JSONObject before writing, so text
                    // that is not valid JSON ends in JSONException and no file is written.
                    JSONObject json = new JSONObject(LoganSquare.serialize(batch));
                    String filename = batch.timestamp + ".json";

                    try {
                        IoUtils.writeString(context, json.toString(), filename, "elderex_indoor_location_position_history_logs");
                    } catch(OutOfMemoryError e) {
                        // The new log file is skipped when memory runs out
                    }
                } catch (JSONException | IOException e) {
                    e.printStackTrace();
                }
            }

            // The result of this second append is not checked, so a position that still cannot be
            // stored is dropped silently.
            PositionLogStorage.appendPosition(context, new PositionLogBatch.SinglePosition(positionLog.latitude, positionLog.longitude, positionLog.origin, positionLog.zones));
        }
    }
}
