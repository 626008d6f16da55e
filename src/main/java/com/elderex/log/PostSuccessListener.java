/*
 * Volley success callback for one log post: it ignores the response body and posts a
 * SuccessNotifier to the main looper, which reports the item as posted.
 */
package com.elderex.log;

import android.os.Handler;
import android.os.Looper;

import com.android.volley.Response;

import model.LogItem;

import org.json.JSONObject;

/**
 * Class that handles the successful response from the server after posting a {@link LogItem}
 */
public class PostSuccessListener implements Response.Listener<JSONObject> {
    /**
     * Read by SuccessNotifier on the main thread.
     */
    public final Postman.PostItemListener listener;
    public final LogItem item;

    public PostSuccessListener(Postman postman, Postman.PostItemListener listener, LogItem i) {
        this.listener = listener;
        this.item = i;
    }

    @Override
    public void onResponse(JSONObject response) {
        Handler mainLooper = new Handler(Looper.getMainLooper());
        mainLooper.post(new SuccessNotifier(this));
    }
}
