package indoor.maps;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import app.platform.DelayedHandlerThread;
import indoor.maps.ApplicationDataManager.ApplicationFetchCallback.MapLoadCallback;
import network.HttpDownloader;
import network.JsonRequest;
import network.JsonResponseListener;
import strings.StringUtils;

import org.json.JSONObject;

/**
 * Saving map information, fetching overlay if available
 */
public class MapFetcher {

    /**
     * File name for map
     *
     * @param key map id
     * @return text
     */
    public static String getMapFileName(String key) {
        // Key "m1" gives "map-m1.json"; deleteApplicationFiles uses the same names.
        return StringUtils.concat("map-", key, ".json");
    }

    /**
     * @param key beacon road map id
     * @return beacon table name
     */
    public static String getBeaconsFileName(String key) {
        // Key "m1" gives "beacons-m1.json"; MapSaveTask writes this file.
        return StringUtils.concat("beacons-", key, ".json");
    }

    /**
     * File name for map overlay
     *
     * @param key map id
     * @return text
     */
    public static String getOverlayFileName(String key) {
        // Key "m1" gives "overlay-m1.png"; OverlayDownloader writes this file.
        return StringUtils.concat("overlay-", key, ".png");
    }

    /**
     * Download map from remote server
     *
     * @param context  of app
     * @param reload   whether the map overlay is fetched too
     * @param mapKey   to load
     * @param callback notified of success or error
     */
    public static void fetchMapData(final Context context, boolean reload, final String mapKey, MapLoadCallback callback) {

        // The map key is appended to the endpoint path, so it must be valid in a URL.
        final MapFetchTask mapFetchTask = new MapFetchTask(context, reload, mapKey, callback);

        // GET map data
        final String url = StringUtils.concat(System.getProperty("elderex.manager.baseUrl", "https://manager.elderex.com") + "/floor_map_configuration/", mapKey, ".json");

        // Each map is downloaded on a new thread, so this returns at once.
        new Thread(new Runnable() {

            @Override
            public void run() {
                new HttpDownloader(context).execute(new JsonRequest(url, new MapJsonCallback(mapFetchTask)));
            }
        }).start();
    }

    public static class MapJsonCallback implements JsonResponseListener {

        public MapFetchTask mapFetchTask;

        public MapJsonCallback(MapFetchTask mapFetchTask) {
            this.mapFetchTask = mapFetchTask;
        }

        @Override
        public void onResponse(JSONObject json) throws Exception {

            // After an earlier error the callback is inactive and the response is dropped unsaved.
            if (mapFetchTask.callback.isActive()) {
                new Thread(new MapSaveTask(mapFetchTask, json)).start();
            }
        }

        @Override
        public void onError(Exception e, String url) {
            e.printStackTrace();
            Log.e("ElderexMapFetcher", "Map fetching error. Cannot fetch url: " + url, e);
            // Reporting the error deactivates the callback for every remaining map of this load.
            mapFetchTask.callback.onMapError(mapFetchTask.mapId, "Map fetching error. Cannot fetch url: " + url);
        }
    }

    /**
     * Data of one map fetch
     */
    public static class MapFetchTask {
        /**
         * Package-private fields, read by MapSaveTask and the callbacks in this package.
         */
        String mapId;
        boolean reload;
        MapLoadCallback callback;
        Context context;

        MapFetchTask(Context context, boolean reload, String mapId, MapLoadCallback callback) {
            this.context = context;
            this.reload = reload;
            this.mapId = mapId;
            this.callback = callback;
        }
    }

    /**
     * Fetches map overlays in the background
     */
    public static class OverlayFetchTask extends AsyncTask {

        public Context context;
        public MapLoadCallback callback;

        public OverlayFetchTask(Context context, MapLoadCallback callback) {
            this.context = context;
            this.callback = callback;
        }

        @Override
        public Object doInBackground(Object[] params) {

            // The cast works because MapSaveTask passes a String[] as the varargs array; it holds
            // map ids.
            String[] mapIds = (String[]) params;

            // Each call starts a new worker. This method returns at once, and OverlayDownloader
            // quits the worker on success.
            final DelayedHandlerThread worker = new DelayedHandlerThread("MapOverlayFetchWorker");

            worker.start();
            worker.createHandler();
            worker.handler.post(new OverlayDownloader(this, mapIds, worker));
            return null;
        }
    }
}
