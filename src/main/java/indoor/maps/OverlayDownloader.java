/*
 * Runs on a handler thread to download one map's overlay image, save it under the overlay file
 * name, and then report to the map callback. Only the first entry of urls is used, as a map key,
 * from which MapLoader gives the image URL. On success the map is reported as saved and the worker
 * quits. No network, no overlay URL, a failed write or a NullPointerException anywhere in the
 * chain is reported as a map error instead.
 */
package indoor.maps;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import app.platform.DelayedHandlerThread;
import app.platform.IoUtils;
import app.platform.StreamHolder;
import mapping.MapLoader;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * Download map overlay if it contains one
 */
public class OverlayDownloader implements Runnable {

    public final MapFetcher.OverlayFetchTask task;
    public final String[] urls;
    public final DelayedHandlerThread worker;

    public OverlayDownloader(MapFetcher.OverlayFetchTask task, String[] urls, DelayedHandlerThread worker) {
        this.task = task;
        this.urls = urls;
        this.worker = worker;
    }

    @Override
    public void run() {

        // The entries are map keys, not URLs; only the first is read.
        String id = urls[0];

        Context context = task.context;

        boolean overlayFileCreated;
        // Ensure network connectivity
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            // getActiveNetworkInfo returns null when no network is active, so the null check must
            // come before isConnected.
            boolean networkAvailable = networkInfo != null && networkInfo.isConnected();

            // get map overlay
            overlayFileCreated = networkAvailable && MapLoader.getOverlayUrl(id) != null && (downloadFile(context, id));
        }
        catch(NullPointerException npe) {
            // A NullPointerException from the system service or from a missing stream in
            // downloadFile counts as failure here.
            overlayFileCreated = false;
        }
        if(overlayFileCreated) {
            // Lets the callback count this map as saved.
            task.callback.onMapSaved(urls[0]);
            worker.quitSafely();
        }
        else {
            Log.e("ElderexMapFetcher", "Map overlay fetching error. URL is null or a NullPointerException has been catched.");
            task.callback.onMapError(id, "Map overlay fetching error. URL is null or a NullPointerException has been catched.");
        }
    }


    /**
     * Downloading overlay
     *
     * @return if download succeded
     */
    private boolean downloadFile(Context context, String key) {

        StreamHolder holder = null;
        HttpURLConnection connection = null;
        URL url = null;
        String imageUrl = MapLoader.getOverlayUrl(key);

        // HTTP connection
        try {
            url = new URL(imageUrl);
            connection = (HttpURLConnection) url.openConnection();
            // If openConnection fails, connection stays null and no stream is opened. If only
            // connect fails, the stream is still tried.
            connection.connect();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // stream open
        if (connection != null && url != null) {
            try {
                // The image is read through url.openStream, which opens its own connection apart
                // from connection.
                InputStream inputStream = url.openStream();
                connection.getContentLength();
                holder = new StreamHolder(inputStream);
            } catch (MalformedURLException e) {
                e.printStackTrace();

            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // save overlay image; a missing stream throws NullPointerException
        InputStream is = holder.stream;
        if (connection != null)
            connection.disconnect();
        // The result of writeStream is what run uses as overlayFileCreated.
        return IoUtils.writeStream(context, is, MapFetcher.getOverlayFileName(key), "elderex_indoor_location");
    }

}
