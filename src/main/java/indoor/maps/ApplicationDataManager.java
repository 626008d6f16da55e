package indoor.maps;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import app.platform.DelayedHandlerThread;
import app.platform.IoUtils;
import com.bluelinelabs.logansquare.LoganSquare;
import com.elderex.indoorlocation.implementation.IndoorLocationManager;
import com.elderex.indoorlocation.implementation.StopScanRunnable;
import com.elderex.indoorlocation.implementation.content.resource.Application;
import com.elderex.indoorlocation.implementation.content.resource.Map;
import com.elderex.indoorlocation.implementation.content.resource.Venue;
import indoor.maps.ApplicationDataManager.ApplicationFetchCallback.MapLoadCallback;
import network.JsonResponseListener;
import strings.StringUtils;

import java.io.IOException;
import java.util.List;

import org.json.JSONObject;

/**
 * Storing data and house-keeping
 */
public class ApplicationDataManager {

    /**
     * Create file name for application of specific key
     *
     * @param key of server
     * @return text
     */
    public static String getApplicationFileName(String key) {
        // Key "abc" gives "application-abc.json".
        return StringUtils.concat("application-", key, ".json");
    }

    /**
     * Deletes the cached files of an application: map, overlay and beacons files of each map and the application file
     *
     * @param context     of app
     * @param application to be removed
     */
    public static void deleteApplicationFiles(Context context, Application application) {
        // A null application does nothing; venues and each maps list must be non-null, while null
        // venue or map entries are skipped.
        if (application != null) {
            List<Venue> venues = application.venues;
            //get maps and remove them
            for (Venue v : venues) {
                if (v != null) {
                    List<Map> maps = v.maps;
                    for (Map m : maps) {
                        if (m != null) {
                            IoUtils.deleteFile(context, MapFetcher.getMapFileName(m.key), "elderex_indoor_location");
                            IoUtils.deleteFile(context, MapFetcher.getOverlayFileName(m.key), "elderex_indoor_location");
                            IoUtils.deleteFile(context, MapFetcher.getBeaconsFileName(m.key), "elderex_indoor_location");
                        }
                    }
                }
            }
            // The application file is removed after its map files.
            IoUtils.deleteFile(context, getApplicationFileName(application.key), "elderex_indoor_location");
        }
    }

    /**
     * Saves the application, then fetches and saves each of its maps
     *
     * @param context       of app
     * @param application   to be saved
     * @param listener      for client; nothing is done without it
     * @param rectifiedOnly whether map overlays are fetched too
     */
    public static void cacheApplication(final Context context, Application application, final FetchCallback listener, boolean rectifiedOnly) {

        // Without a listener nothing is written or fetched.
        if (listener == null) {
            return;
        }

        // Written before the maps are fetched, because CachedMapsLoader reads the application back
        // from this file by its key.
        IoUtils.writeString(context, application.toString(), getApplicationFileName(application.key), "elderex_indoor_location");

        // Counts maps over all venues; each venue's maps list must be non-null. The listener must
        // be an IndoorLocationManager.FetchListener or the cast throws.
        int mapsCount = 0;
        for (Venue v : application.venues) {
            mapsCount += v.maps.size();
        }
        ((IndoorLocationManager.FetchListener) listener).mapCount = mapsCount;
        // The manager finds the saved application again by its key (IndoorLocationManager.namespace).
        ((IndoorLocationManager.FetchListener) listener).manager.prefs.edit().putString("namespace", application.key).apply();

        // make the application available to the manager
        IndoorLocationManager.application = application;

        final String applicationKey = application.key;

        final MapLoadCallback callback = new MapLoadCallback() {

            // Becomes false on the first map error; after that, saves are ignored and fetched maps
            // are not written.
            public boolean active = true;

            @Override
            public void onMapSaved(String mapId) {
                if (!this.active) {
                    return;
                }
                final IndoorLocationManager.FetchListener l = (IndoorLocationManager.FetchListener) listener;
                // Saves arrive on several threads, so the count and the completion check share the
                // listener's lock. With 3 maps, the third save completes the load.
                synchronized (l) {
                    if (l.mapCount != 0) {
                        l.manager.mapsLoaded++;
                        Log.i("ElderexIndoorLocationSDK", "Maps loaded: " + l.manager.mapsLoaded + "/" + l.mapCount);
                        // all maps loaded
                        if (l.manager.mapsLoaded == l.mapCount) {
                            // Runs once per load, when mapsLoaded reaches mapCount; the
                            // allDataFetched flag is persisted and scanning is stopped on the main
                            // thread.
                            Log.i("ElderexIndoorLocationSDK", "Indoor Location application data ready.");
                            l.manager.setLoaded(false);
                            l.manager.setFetching(false);
                            // The beacons' look-up table and the maps are built from the saved
                            // files, as loadApplication does with data saved before.
                            l.manager.obtainManager().buildLookUpTable();
                            l.manager.obtainManager().loadMaps(true);
                            SharedPreferences.Editor editor = l.manager.prefs.edit();
                            editor.putBoolean("allDataFetched", true);
                            editor.apply();
                            l.manager.loading = false;

                            new Handler(Looper.getMainLooper()).post(new StopScanRunnable(l));
                        }
                    } else {
                        // A zero map count here is reported as an error instead of counting the
                        // save.
                        l.onError("Internal error. Indoor maps number became 0 at the time of receiving `mapDataSavedAndReady` callback.");
                    }
                }
            }

            @Override
            public boolean isActive() {
                return active;
            }

            @Override
            public void onMapError(String mapKey, String message) {
                // Every error is forwarded to the listener, including ones after the first.
                active = false;
                ((IndoorLocationManager.FetchListener) listener).onError(message);
            }
        };

        // rectifiedOnly is passed as reload, so true fetches overlays too.
        CachedMapsLoader l = new CachedMapsLoader(context, applicationKey, rectifiedOnly, callback,
                new DelayedHandlerThread("fetchAndSaveMaps"));
        // The worker is started before its handler is created, and the loader is posted only after
        // the handler exists.
        l.worker.start();
        l.worker.createHandler();
        l.worker.handler.post(l);
    }

    public static class ApplicationFetchCallback implements JsonResponseListener {

        public Context context;
        public FetchCallback listener;
        public boolean rectified;

        public ApplicationFetchCallback(Context context, boolean rectified, FetchCallback listener) {
            this.context = context;
            this.listener = listener;
            this.rectified = rectified;
        }

        @Override
        public void onResponse(final JSONObject json) throws Exception {

            // parse and save on a separate thread
            new Thread(new Runnable() {

                @Override
                public void run() {

                    // Parsing and saving run on a new thread. An IOException is printed and
                    // reported to the listener, if there is one.
                    try {
                        Application app = LoganSquare.parse(json.toString(), Application.class);
                        ApplicationDataManager.cacheApplication(context, app, listener, rectified);
                    } catch (IOException e) {
                        e.printStackTrace();
                        if (listener != null)
                            ((IndoorLocationManager.FetchListener) listener).onError("Application parsing error.");
                    }
                }

            }).start();
        }

        @Override
        public void onError(Exception e, String url) {
            Log.e("ElderexApplicationFetcher", "Application fetching error. Cannot fetch url: " + url, e);
            // Without a listener the error is only logged.
            if (listener != null)
                ((IndoorLocationManager.FetchListener) listener).onError(StringUtils.concat("Application fetching error. Cannot fetch url: ", url));
        }

        /**
         * On success onMapSaved fires once per map. isActive is checked before a fetched map is
         * saved, and onMapError turns it off.
         */
        public interface MapLoadCallback {
            void onMapSaved(String mapKey);

            boolean isActive();

            /**
             * Notification that map loading failed.
             *
             * @param mapKey  key of failed map
             * @param message error message
             */
            void onMapError(String mapKey, String message);
        }
    }
}
