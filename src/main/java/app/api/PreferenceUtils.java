/*
 * Writes a string into the given SharedPreferences and commits it synchronously, after a non-null
 * check on the preferences.
 */
package app.api;

import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

public final class PreferenceUtils {
    public static void saveString(SharedPreferences p, String key, String value) {
        Intrinsics.checkNotNull(p);
        p.edit().putString(key, value).commit();
    }
}
