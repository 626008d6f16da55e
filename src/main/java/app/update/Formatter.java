/*
 * Formats a pattern with the first count elements of args and null-checks the result, naming the
 * expression in any error.
 */
package app.update;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

public final class Formatter {
    public static String format(Object[] args, int count, String pattern, String expression) {
        // Arrays.copyOf pads with nulls when count exceeds args.length and truncates when it is
        // smaller; a negative count throws.
        String formatted = String.format(pattern, Arrays.copyOf(args, count));
        Intrinsics.checkNotNullExpressionValue(formatted, expression);
        return formatted;
    }
}
