package com.elderex.log;

import android.content.Context;
import android.util.Pair;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.List;

import model.LogItem;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the items of one posting pass and sends them one at a time, head first.
 */
public class Postman {

    /**
     * Size of pending once a pass is complete; LogPostCallback compares against it.
     */
    public static final int DEFAULT_STATE = 0;
    public RequestQueue volleyQueue;
    public Context context;
    /**
     * True from the start of a pass until it finishes or is interrupted; read and set under this
     * instance's lock in PostAllLogsCallback.
     */
    public boolean running = false;
    /**
     * The head is the item in flight; it stays there until its callback removes it.
     */
    public final List<Pair<LogItem, PostItemListener>> pending = new ArrayList<>();

    public Postman(Context context) {
        this.context = context;
    }

    /**
     * Posts the first pending {@link LogItem}. Its callbacks post the next item once the
     * server response for this one has arrived.
     */
    public final void sendFirst() {
        if (pending.size() > 0) {
            Pair<LogItem, PostItemListener> pair = pending.get(0);
            final LogItem item = pair.first;
            PostItemListener listener = pair.second;
            Response.Listener<JSONObject> successListener = new PostSuccessListener(Postman.this, listener, item);
            Response.ErrorListener errorListener = new PostErrorListener(Postman.this, listener, item);
            JSONObject jsonBody = null;
            // The request body is the item's content parsed as a JSON object.
            try {
                jsonBody = new JSONObject(item.content);
            } catch (JSONException e) {
                e.printStackTrace();
                errorListener.onErrorResponse(new VolleyError(e));
                return;
            }
            Request objectRequest = new LogPostRequest(Postman.this,
                    Request.Method.POST, item.url, jsonBody,
                    successListener, errorListener);
            objectRequest.setShouldRetryServerErrors(true);
            // Set on the first send and kept for later ones.
            if (volleyQueue == null) {
                volleyQueue = Volley.newRequestQueue(context, (com.android.volley.toolbox.BaseHttpStack) null);
            }
            volleyQueue.add(objectRequest);
        }
    }

    public interface PostQueueListener {

        /**
         * Fires when the {@link Postman} has finish the sending of all the {@link LogItem}s
         */
        void onPostFinished();

        /**
         * Fires when a particular {@link LogItem} could not be sent due to an {@link Error}
         * @param item - the problematic {@link LogItem}
         * @param error - the {@link Error} occurred during the sending
         */
        void onLogFailed(LogItem item, Error error);

        /**
         * Fires when a particular {@link LogItem} was successfully sent and needs to be handled
         * @param item - a successfully sent {@link LogItem}
         */
        void onLogPosted(LogItem item);

        /**
         * Fires if the queue posting could not start or was interrupted
         * @param error - the {@link Error} object containing the error details
         */
        void onPostInterrupted(Error error);

    }

    /**
     * Callback listener, used to inform about either successfully sent or problematic {@link LogItem}s
     */
    public interface PostItemListener {

        /**
         * Fires when a particular {@link LogItem} was successfully sent
         * @param item - a successfully sent {@link LogItem}
         */
        void onItemPosted(final LogItem item);

        /**
         * Fires when a particular {@link LogItem} could not be sent due to an {@link Error}
         * @param item - the problematic {@link LogItem}
         * @param error - the {@link Error} occurred during the sending
         */
        void onItemFailed(final LogItem item, final Error error);

    }

}
