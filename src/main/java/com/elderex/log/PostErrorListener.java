/*
 * Turns a Volley error for one log post into an Error for that item's PostItemListener, switching
 * to the main thread first so the queue is handled there.
 */
package com.elderex.log;

import android.os.Handler;
import android.os.Looper;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import model.LogItem;

/**
 * Class that handles an error in the communication with the server
 */
public class PostErrorListener implements Response.ErrorListener {

    public final Postman.PostItemListener listener;
    public final LogItem item;

    public PostErrorListener(Postman postman, Postman.PostItemListener listener, LogItem item) {
        this.listener = listener;
        this.item = item;
    }

    @Override
    public void onErrorResponse(final VolleyError error) {
        Handler mainLooper = new Handler(Looper.getMainLooper());
        mainLooper.post(new Runnable() {
            @Override
            public void run() {
                error.printStackTrace();
                // LogPostCallback matches this message text to stop the whole queue instead of
                // skipping the item.
                if (error.getCause() != null && "Network is unreachable".equals(error.getCause().getMessage())) {
                    listener.onItemFailed(item, new Error("No network connection. Task cancelled and to be rescheduled."));
                } else {
                    // With no HTTP response, the cause becomes the exception's message, or the
                    // fallback text when there is no cause. With a response, the cause reads
                    // "Error code: 500. " plus the Volley message. Either way the Error carries a
                    // cause, which buildProblemIntent reads.
                    if (error.networkResponse == null) {
                        String errorCause = "Network response is null";
                        if (error.getCause() != null) {
                            errorCause = error.getCause().getMessage();
                        }
                        listener.onItemFailed(item, new Error("Invalid URL or host does not respond at this moment",
                                new Throwable(errorCause)));
                    } else {
                        // HTTP Status Code.
                        listener.onItemFailed(item, new Error("Bad request",
                                new Throwable("Error code: " + error.networkResponse.statusCode + ". " + error.getMessage())));
                    }
                }
            }
        });
    }

}
