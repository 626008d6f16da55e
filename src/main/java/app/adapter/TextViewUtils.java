/*
 * Formats the first length args into format and shows the result in view. For example, args {3,
 * "x"}, length 1 and "%d items" show 3 items.
 */
package app.adapter;

import android.widget.TextView;

import java.util.Arrays;

public final class TextViewUtils {
    public static void setFormattedText(Object[] args, int length, String format, String errMsg, TextView view) {
        String format1 = String.format(format, Arrays.copyOf(args, length));
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(format1, errMsg);
        view.setText(format1);
    }
}
