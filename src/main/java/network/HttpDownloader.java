package network;

import android.content.Context;

import app.platform.IoUtils;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

/**
 * Runs a JsonRequest on the calling thread: GETs the URL, parses the body as a JSON object and
 * hands it to the listener; any failure (connection, HTTP status, JSON) goes to onError.
 */
public class HttpDownloader {
    public final Context context;

    public HttpDownloader(Context context) {
        this.context = context;
    }

    public void execute(JsonRequest request) {
        JSONObject json;
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(request.url).openConnection();
            connection.setRequestProperty("Accept", "application/json");
            if (request.appKey != null) {
                connection.setRequestProperty("App-Key", request.appKey);
            }
            int status = connection.getResponseCode();
            if (status < 200 || status >= 300) {
                throw new java.io.IOException("HTTP " + status);
            }
            InputStream in = connection.getInputStream();
            json = new JSONObject(IoUtils.readToString(in));
        } catch (Exception e) {
            request.listener.onError(e, request.url);
            return;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        try {
            request.listener.onResponse(json);
        } catch (Exception e) {
            request.listener.onError(e, request.url);
        }
    }
}
