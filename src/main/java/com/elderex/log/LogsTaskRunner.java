/*
 * Stores, lists and deletes log items as JSON files in an app-private directory, each request
 * running as a LogsAsyncTask on AsyncTask's serial executor. That executor runs one task at a time
 * in submission order, so a save, a delete and a load queued in that order see each other's
 * effects. Loaded items go back through a LogsListener carried in the request Bundle, and
 * LogsDeliveryTask delivers them on the main thread.
 */
package com.elderex.log;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.os.SystemClock;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import model.LogItem;
import app.platform.IoUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Runs the log storage actions one after another on a background executor.
 */
public class LogsTaskRunner {

    /**
     * The ARG keys must equal the literal keys callers use; LogActions puts items under the same
     * strings.
     */
    static final String
            ACTION_GET_LOGS = "action_get_logs",
            ACTION_ADD_LOG = "action_add_log",
            ACTION_DELETE_LOG = "action_delete_log",
            ARG_NEW_LOG_ITEM = "argument_new_log_item",
            ARG_LOG_ITEM = "argument_log_item_object",
            ARG_DELIVERY_CALLBACK = "argument_logs_deliverer";

    /**
     * The Bundle becomes the single argument to doInBackground. SERIAL_EXECUTOR is process-wide,
     * so these tasks also wait behind any other serial AsyncTask.
     */
    public static synchronized void runTask(Context context, String action, Bundle bundle) {
        new LogsAsyncTask(context, action).executeOnExecutor(AsyncTask.SERIAL_EXECUTOR, bundle);
    }

    public static class LogsAsyncTask extends AsyncTask<Bundle, Void, Void> {

        public String action;
        public Context context;

        public LogsAsyncTask(Context context, String action) {
            this.context = context;
            this.action = action;
        }

        @Override
        public Void doInBackground(Bundle... bundles) {
            Bundle b = bundles[0];
            switch (action) {
                case ACTION_DELETE_LOG:
                    LogItem item = b.getParcelable(ARG_LOG_ITEM);
                    // The item's id is used as the file name, so a delete removes a file only when
                    // the id equals the name it was stored under.
                    IoUtils.deleteFile(context, item.id, "elderex_logs");
                    break;
                case ACTION_ADD_LOG:
                    LogItem item1 = b.getParcelable(ARG_NEW_LOG_ITEM);
                    // The id is the wall-clock milliseconds plus ".json", e.g. 123456 ms
                    // gives "123456.json"; two adds in the same millisecond get the same name and
                    // the later replaces the earlier file.
                    item1.id = String.valueOf(System.currentTimeMillis()) + ".json";
                    Context cont = context;
                    String content = item1.toString();
                    String name = item1.id;
                    InputStream is = new ByteArrayInputStream(content.getBytes());
                    FileOutputStream fos = null;
                    try {
                        // getDir creates the directory if it is missing; any old file of the same
                        // name is removed before the new one is written.
                        File path = cont.getDir("elderex_logs", Context.MODE_PRIVATE);
                        (new File(path, name)).delete();
                        File file = new File(path, name);
                        fos = new FileOutputStream(file);
                        // Copies the serialised item in 1024-byte chunks until read returns -1. A
                        // failure is printed and the item is not saved; the stream is closed in
                        // finally either way.
                        byte[] buf = new byte[1024];
                        int len;
                        while ((len=is.read(buf)) != -1){
                            fos.write(buf,0, len);
                        }
                        fos.flush();
                    } catch(Exception e){
                        e.printStackTrace();
                    } finally{
                        if(fos != null){
                            try {
                                fos.close();
                            } catch(IOException e){
                                e.printStackTrace();
                            }
                        }
                    }
                    break;
                case ACTION_GET_LOGS:
                    final LogsListener listener = b.getParcelable(ARG_DELIVERY_CALLBACK);
                    // Without a callback there is no one to deliver to, so the directory is not
                    // read.
                    if (listener != null) {
                        // Read the stored log files.
                        ArrayList<LogItem> logItems = new ArrayList<>();
                        File dir = context.getDir("elderex_logs", Context.MODE_PRIVATE);
                        File[] fileNames = dir.getAbsoluteFile().listFiles();
                        for (File f: fileNames) {
                            if (!f.isDirectory()) {
                                // Anything not ending in .json is removed, so only log files stay
                                // in the directory.
                                if (!f.getName().endsWith(".json")) {
                                    // not a log file, delete it
                                    IoUtils.deleteFile(context, f.getName(), "elderex_logs");
                                } else {
                                    try {
                                        String jsonString = IoUtils.readToString(
                                                IoUtils.openFile(context, f.getName(), "elderex_logs"));
                                        // Each file must hold a tags array and content, url and id
                                        // strings; the stored id, not the file name, becomes the
                                        // item's id.
                                        JSONObject jo = new JSONObject(jsonString);
                                        List<String> tags = new ArrayList<>();
                                        for (int i = 0; i < jo.getJSONArray("tags").length(); i++) {
                                            tags.add(jo.getJSONArray("tags").getString(i));
                                        }
                                        LogItem logItem = new LogItem(jo.getString("content"), jo.getString("url"));
                                        logItem.id = jo.getString("id");
                                        logItem.tags = new ArrayList<>(tags);
                                        logItems.add(logItem);
                                    } catch (IOException | JSONException e) {
                                        Log.e("com.elderex.log.d",
                                                "Log file " + f.getName() + " corrupted. Deleting file.");
                                        e.printStackTrace();
                                        IoUtils.deleteFile(context, f.getName(), "elderex_logs");
                                    }
                                }
                            }
                        }
                        // doInBackground runs off the main thread; posting keeps listener code
                        // such as PostAllLogsCallback on the main thread.
                        Handler mainLooper = new Handler(Looper.getMainLooper());
                        mainLooper.post(new LogsDeliveryTask(this, listener, logItems));
                    }
                    break;
            }
            return null;
        }

    }

    /**
     * Extends Parcelable so a listener can be put into the request Bundle with putParcelable.
     */
    public interface LogsListener extends Parcelable {
        void onLogsLoaded(List<LogItem> logs);
    }

}
