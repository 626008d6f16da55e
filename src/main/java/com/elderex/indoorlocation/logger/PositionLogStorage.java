/*
 * Keeps position log batches as JSON files in the app-private directory
 * elderex_indoor_location_position_history_logs, one file per batch, named by its timestamp plus
 * ".json". loadBatches parses every such file. getLatestBatch picks the newest batch by timestamp
 * and reads its file again. appendPosition adds one position to that batch and rewrites the file.
 * getLatestBatch and appendPosition share the static PositionLogBatch.dateFormat and set it to UTC
 * before parsing. Only appendPosition is synchronized.
 */
package com.elderex.indoorlocation.logger;

import android.content.Context;
import android.util.Log;

import com.bluelinelabs.logansquare.LoganSquare;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.TimeZone;

import app.platform.IoUtils;

public class PositionLogStorage {
    /**
     * Loads all batches only to find the greatest parsed timestamp, then opens the file whose name
     * is that time formatted back. If no timestamp parses, latest stays 0 and the epoch's
     * formatted name is opened instead. Returns null when opening or parsing throws IOException.
     */
    public static PositionLogBatch getLatestBatch(Context context) {
        long latest = 0;
        PositionLogBatch log = null;

        List<PositionLogBatch> batches = loadBatches(context);

        // Parsing and the filename formatting below use the same UTC formatter, so a stored
        // timestamp turns back into the same file name as long as the format round-trips it
        // exactly.
        PositionLogBatch.dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

        for (PositionLogBatch batch : batches) {
            try {
                Date date = PositionLogBatch.dateFormat.parse(batch.timestamp);
                long input = date.getTime();

                // Strict comparison keeps the first of equal timestamps, and a timestamp at or
                // before the epoch never beats the starting value 0.
                if (input > latest) {
                    latest = input;
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        InputStream inputStream = null;
        try {
            String filename = PositionLogBatch.dateFormat.format(new Date(latest)) + ".json";
            inputStream = IoUtils.openFile(context, filename, "elderex_indoor_location_position_history_logs");
            log = LoganSquare.parse(inputStream, PositionLogBatch.class);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            closeQuietly(inputStream);
        }

        return log;
    }

    /**
     * Synchronized on the class, so two appends cannot interleave their read, modify and rewrite
     * of the same batch. Returns false when there is no batch, the batch is full, or reading,
     * parsing or writing fails, and the caller treats that as a signal to start a new batch.
     */
    public synchronized static boolean appendPosition(Context context, PositionLogBatch.SinglePosition singlePosition) {

        PositionLogBatch lastLog = getLatestBatch(context);
        int maxLogItemsCount = 1000;

        if (lastLog == null)
            return false;

        // Because the test is strictly greater, a batch of exactly 1000 still accepts one more
        // position, so a batch can reach 1001 before it is refused.
        if (lastLog.positions.size() > maxLogItemsCount) {
            return false;
        }

        try {
            PositionLogBatch.dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            long lastLogTimeInMillis = PositionLogBatch.dateFormat.parse(lastLog.timestamp).getTime();
            // The offset is measured from the batch start: a batch stamped 10:00:00 UTC and a call
            // at 10:00:05 gives 5000 ms.
            long timeOffset = new Date().getTime() - lastLogTimeInMillis;

            singlePosition.timeOffset = timeOffset;

            lastLog.addPosition(singlePosition);

            String oldLog = lastLog.timestamp + ".json";
            // The whole batch is rewritten: it is written beside the old file first, then renamed
            // over it, so a failed write leaves the old batch on disk.
            File dir = context.getDir("elderex_indoor_location_position_history_logs", Context.MODE_PRIVATE);

            String newLog = lastLog.timestamp + ".json.tmp";
            // The rename runs only if the write reports success, and a failed rename also makes
            // the method return false.
            return IoUtils.writeString(context, LoganSquare.serialize(lastLog), newLog, "elderex_indoor_location_position_history_logs")
                    && new File(dir, newLog).renameTo(new File(dir, oldLog));
        } catch (IOException e) {
            Log.e("com.elderex.indoorlocation.logger.b", "Could not save log item to file!");
            e.printStackTrace();
        } catch (ParseException e) {
            Log.e("com.elderex.indoorlocation.logger.b", "Could not parse last log timestamp!");
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Parses each regular file ending in ".json", so leftover ".json.tmp" files and subdirectories
     * are skipped. A file whose parse throws is logged and left out of the result. it.remove drops
     * a null parse only from the in-memory copy of the listing, not from disk.
     */
    public static List<PositionLogBatch> loadBatches(Context context) {
        File dir = context.getDir("elderex_indoor_location_position_history_logs", Context.MODE_PRIVATE).getAbsoluteFile();
        List<File> files = new ArrayList<>(Arrays.asList(dir.listFiles()));
        List<PositionLogBatch> batches = new ArrayList<>();

        for (Iterator<File> it = files.iterator(); it.hasNext(); ) {
            File file = it.next();

            if (file.isDirectory() || !file.getName().endsWith(".json")) {
                continue;
            }

            InputStream inputStream = IoUtils.openFile(context, file.getName(), "elderex_indoor_location_position_history_logs");

            try {
                PositionLogBatch item = LoganSquare.parse(inputStream, PositionLogBatch.class);

                if (item != null) {
                    batches.add(item);
                } else {
                    it.remove();
                }
            } catch (IOException e) {
                Log.e("com.elderex.indoorlocation.logger.b", "log file" + file.getName() + " is corrupted");
                e.printStackTrace();
            } finally {
                closeQuietly(inputStream);
            }
        }

        return batches;
    }

    /**
     * Null-safe close that logs a close failure instead of throwing it.
     */
    private static void closeQuietly(InputStream inputStream) {
        if (inputStream == null) {
            return;
        }
        try {
            inputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
