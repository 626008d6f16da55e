// Stand-in for OpenUDID (OpenUDID_manager, an open-source device-id helper the indoor SDK copies;
// not served by any registry): only the members the SDK calls, written from that caller. The id is
// kept in the "openudid" preference; when none is stored and no other app answers, one is made.
package udid;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;

import java.util.List;
import java.util.UUID;

public class OpenUdidManager {
    public static boolean initialized = false;
    public static String openUDID = null;

    public final Context context;
    public final SharedPreferences preferences;
    public List<ResolveInfo> matchingIntents;

    public OpenUdidManager(Context context) {
        this.context = context;
        this.preferences = context.getSharedPreferences("openudid_prefs", Context.MODE_PRIVATE);
    }

    /** Asks the apps in matchingIntents for their id; none answers here, so a new id is kept. */
    public void startService() {
        String id = preferences.getString("openudid", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            preferences.edit().putString("openudid", id).apply();
        }
        openUDID = id;
        initialized = true;
    }
}
