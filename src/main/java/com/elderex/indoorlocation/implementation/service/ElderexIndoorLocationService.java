/*
 * Turns each stored position batch into a queued log item for the shared log module, then deletes
 * that batch's file. A start with the post-logs action loads the batches through
 * PositionLogStorage and serializes each with LoganSquare. It wraps each one with the upload URL
 * and a tag, then runs the add-log task. The boot receiver and the alarm set when the task is
 * removed both send that action. START_STICKY lets the system restart the service, and the intent
 * can then be null.
 */
package com.elderex.indoorlocation.implementation.service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import com.bluelinelabs.logansquare.LoganSquare;
import com.elderex.indoorlocation.logger.PositionLogBatch;
import com.elderex.indoorlocation.logger.PositionLogStorage;
import com.elderex.log.LogsTaskRunner;
import model.LogItem;
import app.platform.IoUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Service that hands cached indoor location position logs over to the log module for posting.
 *
 */
public class ElderexIndoorLocationService extends Service {

    /**
     * The binder has no methods, so a bound client gets nothing from it beyond the binding itself.
     */
    public final IBinder binder = new LocalBinder();

    public class LocalBinder extends Binder {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        if(intent != null){
            String action = intent.getAction();
            Log.i("ElderexILService", "Received action: " + action);
            // Only this exact action does any work; other actions are logged and the method falls
            // through to START_STICKY.
            if(action.equals("com.elderex.indoorlocation.implementation.service.ElderexIndoorLocationService.ACTION_POST_LOGS")){

                Context ctx = getApplicationContext();
                Handler h = new Handler(Looper.getMainLooper());

                final List<PositionLogBatch> positionHistoryToSend = PositionLogStorage.loadBatches(ctx);

                for (PositionLogBatch log : positionHistoryToSend) {
                    try {
                        LogItem logItem = new LogItem(LoganSquare.serialize(log), System.getProperty("elderex.indoor.baseUrl", "https://manager.indoor.example") + "/u_applications/il_log_multi");
                        // The problematic-log receiver matches on this tag and on the same URL
                        // before it reposts a returned item.
                        logItem.tags = new ArrayList<>(Arrays.asList("com.elderex.indoorlocation.logger.a"));
                        Bundle data = new Bundle();
                        data.putParcelable("argument_new_log_item", logItem);
                        LogsTaskRunner.runTask(ctx, "action_add_log", data);
                        // Deletion comes after queueing, so if serialization throws, the catch
                        // skips it and the file stays for the next run.
                        IoUtils.deleteFile(ctx, log.timestamp + ".json", "elderex_indoor_location_position_history_logs");
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                h.removeCallbacksAndMessages(null);
            }
        }
        return START_STICKY;
    }

    @Override
    public void onTaskRemoved(Intent intent) {
        Intent intent2  = new Intent(getApplicationContext(), ElderexIndoorLocationService.class);
        intent2.setAction("com.elderex.indoorlocation.implementation.service.ElderexIndoorLocationService.ACTION_POST_LOGS");
        intent2.setPackage(getPackageName());
        PendingIntent pintent = PendingIntent.getService(getApplicationContext(), 1, intent2, PendingIntent.FLAG_ONE_SHOT);
        AlarmManager alarm = (AlarmManager) getApplicationContext().getSystemService(Context.ALARM_SERVICE);
        // ELAPSED_REALTIME does not wake the device; the one-shot pending intent restarts the
        // service with the post-logs action about 3000 ms after the task is removed.
        alarm.set(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime() + 3000, pintent);
        super.onTaskRemoved(intent);
    }

}
