/*
 * Runs on a delayed handler thread. It reads the saved application file, then starts one map fetch
 * per map in its venues, and every fetch reports to the same MapLoadCallback. An unreadable file,
 * or an application without any map, is reported as a map error. While venues are still null, the
 * run is re-posted after one second.
 */
package indoor.maps;

import android.content.Context;

import app.platform.DelayedHandlerThread;
import app.platform.IoUtils;
import com.bluelinelabs.logansquare.LoganSquare;
import com.elderex.indoorlocation.implementation.content.resource.Application;
import com.elderex.indoorlocation.implementation.content.resource.Map;
import com.elderex.indoorlocation.implementation.content.resource.Venue;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/**
 * Reads the saved application and fetches each of its maps
 */
public final class CachedMapsLoader implements Runnable {

    public final Context context;
    public final String applicationId;
    /**
     * Passed to each map fetch; when true, each map's overlay is downloaded after the map is
     * saved.
     */
    public final boolean reload;
    public final ApplicationDataManager.ApplicationFetchCallback.MapLoadCallback callback;
    public final DelayedHandlerThread worker;

    public CachedMapsLoader(Context context, String applicationId, boolean reload,
                     ApplicationDataManager.ApplicationFetchCallback.MapLoadCallback callback,
                     DelayedHandlerThread worker) {
        this.context = context;
        this.applicationId = applicationId;
        this.reload = reload;
        this.callback = callback;
        this.worker = worker;
    }

    @Override
    public void run() {

        Application application = null;
        // Open and parse failures are only printed; application then stays null and is reported
        // below.
        try (InputStream inputStream = IoUtils.openFile(context,
                ApplicationDataManager.getApplicationFileName(applicationId), "elderex_indoor_location")) {
            application = LoganSquare.parse(inputStream, Application.class);
        } catch (IOException e) {
            e.printStackTrace();
        }

        if (application == null) {
            callback.onMapError(applicationId, "Application not available");
            // quitSafely lets messages that are already due finish before the looper stops.
            worker.quitSafely();
            return;
        }
        List<Venue> venues = application.venues;

        // venues not available yet: try again in a second
        if (venues == null) {
            // Records this run as the worker's pending task before re-posting it; retries have no
            // limit while venues stay null.
            worker.pendingTask = this;
            worker.handler.postDelayed(this, 1000L);
            return;
        }

        boolean mapsLoading = false;
        for (Venue v : venues) {
            List<Map> maps = v.maps;
            //load maps and save them
            if (maps != null) {
                for (Map m : maps) {
                    // Each fetch starts its own thread, so this call returns at once and the saves
                    // complete later in any order.
                    MapFetcher.fetchMapData(context, reload, m.key, callback);
                    mapsLoading = true;
                }
            }
        }
        // This is reached when the venue list is empty or every venue has a null or empty map
        // list.
        if (!mapsLoading) {
            callback.onMapError(applicationId, "No maps available");
        }
        worker.quitSafely();
    }
}
