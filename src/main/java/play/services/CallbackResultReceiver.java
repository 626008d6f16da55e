/*
 * Passes ResultReceiver results on to a Callback, turning each result code into the value the
 * callback receives.
 */
package play.services;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import tasks.Callback;

/**
 Forwards result codes to the callback: 1 as -1, 2 as 0, anything else as 1.
 */
public final class CallbackResultReceiver extends ResultReceiver {
    public final Callback callback;

    /**
     * With a null Handler, ResultReceiver calls onReceiveResult on the thread that sends the
     * result; otherwise the call is posted to the handler.
     */
    public CallbackResultReceiver(Handler handler, Callback callback) {
        super(handler);
        this.callback = callback;
    }

    @Override
    public final void onReceiveResult(int resultCode, Bundle resultData) {
        // resultData is ignored, so only the code decides what value is passed on.
        switch (resultCode) {
			case 1:
				callback.onResult(-1);
				break;
			
			case 2:
				callback.onResult(0);
				break;
			default:
				callback.onResult(1);
				break;
		}
	}
}
