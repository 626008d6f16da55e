/*
 * Builds the URL for the application request and hands a JSON request to the downloader. The
 * response is then parsed and cached by the application fetch callback.
 */
package indoor.maps;

import android.content.Context;

import network.HttpDownloader;
import network.JsonRequest;

/**
 * Fetches the indoor location application from the server
 */
public final class ApplicationFetchTask implements Runnable {

    public final FetchCallback listener;
    public final Context context;
    public final boolean reload;
    public final String appKey;

    public ApplicationFetchTask(Context context, boolean reload, FetchCallback listener, String appKey) {
        this.context = context;
        this.reload = reload;
        this.listener = listener;
        this.appKey = appKey;
    }

    @Override
    public void run() {

        // A system property can override the base URL.
        String url = System.getProperty("elderex.manager.baseUrl", "https://manager.elderex.com") + "/u_applications/init_indoor_location.json?only_rectified=true?";

        // reload becomes the callback's rectified flag, which later decides whether map overlays
        // are downloaded after each map is saved.
        JsonRequest request = new JsonRequest(url, new ApplicationDataManager.ApplicationFetchCallback(context, reload, listener));
        request.appKey = appKey;
        new HttpDownloader(context).execute(request);
    }
}
