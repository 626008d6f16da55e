/*
 * Passes OkHttp callback results on to the listener. A response is forwarded to handleResponse
 * with its status code, the response and its message. A failure is forwarded with code -1, a null
 * response and the exception's message. The listener is cast to TaggedHolder on every call, so any
 * other Listener type causes a ClassCastException.
 */
package app.network2;

import app.popup.TaggedHolder;

import http.Response2;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;

public final class ResponseCallback implements Callback {
    public static int counter = 1;
    public static int index = 0;

    // Members
    public ApiClient.Listener listener;

    public ResponseCallback(ApiClient.Listener listener)  {
        this.listener = listener;
    }

    @Override
    public final void onResponse(Call call, Response2 response) {
        // Both branches forward the same values; with counter 1 the sum is 120, which is even, so
        // the first branch runs and index becomes 120.
        int sum = counter + 0x77;
        index = sum % 128;
        if (sum % 2 == 0) {
            ApiClient.Listener listener = this.listener;
            int code = response.code;
            ((TaggedHolder) listener).handleResponse(code, response, response.message);
        }
        else {
            ApiClient.Listener listener2 = this.listener;
            int code = response.code;
            ((TaggedHolder) listener2).handleResponse(code, response, response.message);
            int i = 78 / 0;
        }
    }

    @Override
    public final void onFailure(Call call, IOException exception) {
        int sum = counter + 0x29;
        index = sum % 128;
        if (sum % 2 != 0) {
            ApiClient.Listener listener = this.listener;
            String message = exception.getMessage();
            ((TaggedHolder) listener).handleResponse(-1, null, message);
            int i = 64 / 0;
        }
        else {
            ApiClient.Listener listener2 = this.listener;
            String message2 = exception.getMessage();
            ((TaggedHolder) listener2).handleResponse(-1, null, message2);
        }
        // counter is advanced from index, so index 42 gives (42 + 65) % 128 = 107.
        int next = index + 0x41;
        counter = next % 128;
        int parity = next % 2;
    }
}
