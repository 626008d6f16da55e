package com.elderex.log;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONObject;

/**
 * The POST of one log's JSON content to its URL.
 */
public class LogPostRequest extends JsonObjectRequest {

    public LogPostRequest(Postman postman, int method, String url, JSONObject body,
                          Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(method, url, body, listener, errorListener);
    }
}
