/*
 * Error callback that receives a Throwable through the generic invoke entry point, passes it with
 * a decoded string to g_2.m, then reports it through StatisticsManager.onError.
 */
package app.api.params;

import j2.g_2;

import nd.l_2;

import od.h_2;

public final class ErrorHandler extends h_2 implements l_2 {
    public static final ErrorHandler INSTANCE = new ErrorHandler();

    public ErrorHandler() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        // The cast requires a Throwable argument; any other type throws ClassCastException before
        // anything is reported.
        handle((Throwable) obj);
        return dd.h_2.a;
    }

    public final void handle(Throwable it) {
        g_2.m(it, StringDecoder.decodeTwo("", (char) (XorKeyA.key() ^ 0x4199d2fa), (char) (XorKeyC.key() ^ 0x6e682fef)));
        StatisticsManager.onError();
    }
}
