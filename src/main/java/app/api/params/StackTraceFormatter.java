/*
 * Returns a throwable's full printStackTrace output, causes included, as one string by writing it
 * to an in-memory StringWriter.
 */
package app.api.params;

import java.io.PrintWriter;
import java.io.StringWriter;

public final class StackTraceFormatter {
    public static final String format(Throwable throwable) {
        StringWriter stringWriter = new StringWriter();
        throwable.printStackTrace(new PrintWriter(stringWriter));
        String stackTrace = stringWriter.toString();
        return stackTrace;
    }
}
