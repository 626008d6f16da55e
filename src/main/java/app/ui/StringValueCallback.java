/*
 * A single shared ValueCallback with no state that logs each string value it receives through
 * MapEvaluateLogMessage; a value that is not a String fails the cast.
 */
package app.ui;

import com.jalletia.woodsquare.utils.Constants;

import static app.ui.ViewLogger.logger;

import android.webkit.ValueCallback;

public final class StringValueCallback implements ValueCallback {
    public static final StringValueCallback INSTANCE = new StringValueCallback();

    @Override
    public final void onReceiveValue(Object object) {
        String value = (String) object;

        logger.debug(new MapEvaluateLogMessage(value));
    }
}
