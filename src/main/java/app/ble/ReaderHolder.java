/*
 * Wraps a Reader so it can be handed to getOpeningAction. getReader returns it while advancing the
 * static counter j.
 */
package app.ble;

import com.assaabloy.mobilekeys.api.ble.Reader;

public class ReaderHolder
{
    public static int j = 0;
    public final Reader reader;
    public ReaderHolder(final Reader reader) {
        this.reader = reader;
    }

    public Reader getReader() {
        // sum reduces to j + 105. From j = 0 it is 105, which is odd, so the reader is returned
        // and j becomes 212 % 128 = 84, which keeps j even.
        int doubled = ((j ^ 105) | (j & 105)) << 1;
        int negated = -((~j & 105) | (j & ~105));
        int sum = ((doubled | negated) << 1) - (negated ^ doubled);
        int rest = sum % 128;
        Reader result;
        if (sum % 2 != 0) {
            result = reader;
        } else {
            result = reader;
            int ignored = 97 / 0;
        }
        int flipped = (rest & ~107) | (~rest & 107);
        int carry = -(-((rest & 107) << 1));
        int next = ((flipped | carry) << 1) - (carry ^ flipped);
        j = next % 128;
        return result;
    }
}
