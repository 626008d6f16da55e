/*
 * Provides a single shared callback that casts each received value to String and logs it at debug
 * level through ViewLogger as a JsEvaluatedMessage.
 */
package app.ui;

import android.webkit.ValueCallback;

public final class UrlValueCallback implements ValueCallback {
    public static final UrlValueCallback INSTANCE;

    static {
        INSTANCE = new UrlValueCallback();
    }

    @Override
    public final void onReceiveValue(final Object value) {
        final String s = (String)value;
        ViewLogger.logger.debug(new JsEvaluatedMessage(s));
    }
}
