package app.log;

import android.util.Log;

/**
 * Debug log helper of the sensor code.
 */
public final class Logger2 {
    private Logger2() {
    }

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }
}
