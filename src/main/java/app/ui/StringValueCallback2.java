/*
 * Provides two shared ValueCallback instances that log each received string at debug level, with
 * the logger and message type chosen by kind.
 */
package app.ui;

import android.webkit.ValueCallback;

public final class StringValueCallback2 implements ValueCallback {
    public static final StringValueCallback2 FIRST_INSTANCE;
    public static final StringValueCallback2 SECOND_INSTANCE;
    public final int kind;

    static {
        FIRST_INSTANCE = new StringValueCallback2(0);
        SECOND_INSTANCE = new StringValueCallback2(1);
    }

    public StringValueCallback2(final int kind) {
        this.kind = kind;
    }

    @Override
    public final void onReceiveValue(final Object value) {
        switch (this.kind) {
            // Kind 1 and any unknown kind log through CoreLoggerAlt; kind 0 logs through
            // ViewLogger.
            default:
            case 1: {
                // The cast assumes a String value; any other type throws ClassCastException.
                final String s2 = (String)value;
                CoreLoggerAlt.logger.debug(new JsEvaluateLog(s2));
                return;
            }
            case 0: {
                final String s = (String)value;
                ViewLogger.logger.debug(new EvaluateJsLogger(s));
                return;
            }
        }
    }
}
