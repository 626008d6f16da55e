/*
 * Background service that posts stored log items to their URLs on a repeating cycle. Each
 * ACTION_POST_ALL_LOGS loads the saved logs through LogsTaskRunner and hands them to a shared
 * Postman via PostAllLogsCallback. postListener then deletes posted logs and broadcasts failed
 * ones, and on finishing or most interruptions it sets an alarm for the next run fifteen minutes
 * out. When a load finds no logs, logsPending drops to false and the service stops itself; while
 * it is true, removing the task schedules a restart alarm.
 */
package com.elderex.log;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.SystemClock;
import android.util.Log;

import java.util.List;

import model.LogItem;

public class LogsService extends Service {

    public static final String TAG = LogsService.class.getCanonicalName();

    /**
     * Created lazily on the first post and then reused, so its running flag blocks a second post
     * while one is still in progress.
     */
    public Postman postQueue;

    /**
     * Starts true and is cleared only when a load finds no logs; onTaskRemoved reads it to decide
     * whether to schedule a restart.
     */
    public boolean logsPending = true;

    /**
     * Holds only the alarm set by scheduleNextPost, which is the one cancelAlarm cancels; the
     * restart alarm from onTaskRemoved is not stored here.
     */
    public PendingIntent pendingIntent;

    /**
     * Binder returned to clients that bind to this Service.
     */
    public class LogsBinder extends Binder { }

    /**
     * Postman callbacks implementation.
     * Used to receive callbacks from the {@link Postman}.
     * This callbacks are sent after the {@link LogItem}s are sent and/or fail.
     */
    public Postman.PostQueueListener postListener = new Postman.PostQueueListener() {
        public void onPostFinished() { // fires when the queue finished posting the logs
            Log.i(TAG, "Processing of the log files finished. Next processing in: 15 min.");
            scheduleNextPost();
        }

        public void onLogFailed(LogItem item, Error error) { // fires when a log fails to be send
            // Broadcast the problematic log together with its error
            Intent problemIntent = LogActions.buildProblemIntent(item, error);
            LogsService.this.sendBroadcast(problemIntent);
        }

        public void onLogPosted(LogItem item) { // fires when a log has been successfully sent and needs to be deleted
            LogActions.deleteLog(getApplicationContext(), item);
        }

        public void onPostInterrupted(Error error) { // fires when there is an error and the queue is interrupted
            // PostAllLogsCallback sends this exact message for an empty store. Any other reason,
            // such as a post already running or a lost network, keeps the service alive and
            // retries on the next alarm.
            if (error.getMessage().equals("No logs to post")) {
                Log.i(TAG, error.getMessage());
                logsPending = false;
                stopSelf();
            } else {
                Log.e(TAG, error.getMessage());
                scheduleNextPost();
            }
        }
    };

    public final IBinder binder = new LogsBinder();

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    /**
     * Cancels the currently running {@link AlarmManager} if such alarm exists
     */
    public final void cancelAlarm() {
        if (pendingIntent != null) {
            AlarmManager am = (AlarmManager) getApplicationContext().getSystemService(Context.ALARM_SERVICE);
            am.cancel(pendingIntent);
        }
    }

    /**
     * Handles the actions sent to that service
     */
    public final void handleAction(String action) {
        Log.i(TAG, "LogsService received action: " + action);

        switch (action) {
            case LogActions.ACTION_START_SERVICE: {
                startPosting();
                break;
            }
            case LogActions.ACTION_POST_ALL_LOGS: {
                Context context = getApplicationContext();
                if (postQueue == null) {
                    postQueue = new Postman(getApplicationContext());
                }
                // The callback travels in the Bundle as a Parcelable object; GET_LOGS reads it
                // back and calls it on the main thread with the loaded logs.
                Bundle bundle = new Bundle();
                bundle.putParcelable(LogsTaskRunner.ARG_DELIVERY_CALLBACK,
                        new PostAllLogsCallback(postQueue, postListener));
                LogsTaskRunner.runTask(
                        context,
                        LogsTaskRunner.ACTION_GET_LOGS,
                        bundle);
                break;
            }
            case LogActions.ACTION_RESTART_SERVICE: {
                Bundle bundle = new Bundle();
                bundle.putParcelable(LogsTaskRunner.ARG_DELIVERY_CALLBACK,
                        new LogsTaskRunner.LogsListener() {
                            @Override
                            public void onLogsLoaded(List<LogItem> logs) {
                                if (logs != null && logs.size() > 0) {
                                    logsPending = true;
                                    LogsService.this.handleAction(LogActions.ACTION_POST_ALL_LOGS);
                                    scheduleNextPost();
                                } else {
                                    Log.i(TAG, "No logs left in the vault. Service shutting down ");
                                    logsPending = false;
                                    stopSelf();
                                }
                            }
                            @Override
                            public int describeContents() {
                                return 0;
                            }
                            @Override
                            public void writeToParcel(Parcel parcel, int i) {

                            }
                        });
                LogsTaskRunner.runTask(
                        getApplicationContext(),
                        LogsTaskRunner.ACTION_GET_LOGS,
                        bundle);
                break;
            }
            case LogActions.ACTION_STOP_SERVICE: {
                stopSelf();
                break;
            }
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            String s = intent.getAction();
            if (s != null) {
                handleAction(s);
            }
        }
        // START_STICKY asks the system to recreate the service after it is killed. A recreated
        // start may pass a null intent, which the checks above skip.
        return START_STICKY;
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        if (logsPending) {
            Log.i(TAG, "LogsVault is probably not empty. Restarting the service");
            Context cont = getApplicationContext();
            Intent intent = new Intent(getApplicationContext(), LogsService.class);
            intent.setAction(LogActions.ACTION_RESTART_SERVICE);
            intent.setPackage(this.getPackageName());
            // Request code 1 is also used by scheduleNextPost, but the different action keeps the
            // two PendingIntents distinct.
            PendingIntent pendingRestartIntent = PendingIntent.getService(cont, 1, intent, PendingIntent.FLAG_ONE_SHOT);
            // Fires ACTION_RESTART_SERVICE 5000 ms after the task is removed.
            setAlarm(pendingRestartIntent, 5000);
        }
        super.onTaskRemoved(rootIntent);
    }

    @Override
    public void onDestroy() {
        cancelAlarm();
        super.onDestroy();
    }

    /**
     * Schedules the next {@link Intent} with {@link LogActions#ACTION_POST_ALL_LOGS} param
     */
    public final void scheduleNextPost() {
        // Cancelling first keeps a single pending post alarm, so startPosting followed by
        // onPostFinished leaves only the later schedule.
        cancelAlarm();
        Context cont = getApplicationContext();
        Intent intent = new Intent(getApplicationContext(), LogsService.class);
        intent.setAction(LogActions.ACTION_POST_ALL_LOGS);
        intent.setPackage(this.getPackageName());
        pendingIntent = PendingIntent.getService(cont, 1, intent, PendingIntent.FLAG_ONE_SHOT);
        // 1000 * 60 * 15 = 900000 ms, the fifteen minutes logged in onPostFinished.
        setAlarm(pendingIntent, 1000 * 60 * 15);
    }

    /**
     * Sets an {@link AlarmManager} to trigger the next {@link Intent}
     */
    public final void setAlarm(PendingIntent pi, long millis) {
        AlarmManager am = (AlarmManager) getApplicationContext().getSystemService(Context.ALARM_SERVICE);
        // Despite its name this holds an absolute elapsed-realtime time in milliseconds, e.g. now
        // 10000 plus 5000 gives 15000.
        long seconds = SystemClock.elapsedRealtime() + millis;
        // ELAPSED_REALTIME alarms do not wake a sleeping device; they fire once it is awake again.
        am.set(AlarmManager.ELAPSED_REALTIME, seconds, pi);
    }

    /**
     * Posts right away and also sets the fifteen-minute alarm, so a new cycle starts even if this
     * post never reports back.
     */
    public final void startPosting() {
        handleAction(LogActions.ACTION_POST_ALL_LOGS);
        scheduleNextPost();
    }
}
