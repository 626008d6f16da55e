package network;

import org.json.JSONObject;

/**
 * Result of a JsonRequest run by HttpDownloader. The downloader reports under onResponse and
 * onError; the content-update check listens under onSuccess and onFailure; each reaches both.
 */
public interface JsonResponseListener {
    default void onResponse(JSONObject json) throws Exception {
        onSuccess(json);
    }

    default void onSuccess(JSONObject json) {
    }

    default void onError(Exception e, String url) {
        onFailure(e, url);
    }

    default void onFailure(Exception e, String url) {
    }
}
