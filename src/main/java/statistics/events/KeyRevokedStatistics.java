/*
 * Revoked-key statistics event whose attributes are a one-entry map from a string built by decode
 * to the value -1. decode rebuilds a string from a slice of the shared encodedChars table through
 * optional passes driven by its key, rotation, reverse flag and shift, and holds DecodeState.lock
 * for the whole build. The constructor and nfcVerified both step the static counters branchSeed
 * and branchState modulo 128 and use their parity to choose between branches.
 */
package statistics.events;

import com.hid.origo.statistics.StatisticsEvent;
import com.hid.origo.statistics.OrigoStatisticsEvent;

import java.util.Collections;
import java.util.Map;
import java.util.Objects;

import decoding.DecodeState;

public final class KeyRevokedStatistics extends OrigoStatisticsEvent
{

    public static int branchState;
    public static int branchSeed = 1;
    public static char[] encodedChars = {};
    public final Map<String, Number> eventAttributes;

    public KeyRevokedStatistics()
    {
        super(StatisticsEvent.EventType.KEY_REVOKED);
        // From the initial branchSeed of 1, seed is 122, so branchState becomes 122 and branchSeed
        // becomes 135 % 128 = 7.
        int seed = branchSeed + 121;
        branchState = seed % 128;
        Map map = Collections.singletonMap(((seed % 2 != 0 ? 54 : 7) != 7
                ? decode(new int[]{}, "", false)
                : decode(new int[]{}, "", false)).intern(), -1);
        int nextSeed = branchState + 13;
        branchSeed = nextSeed % 128;
        int parity = nextSeed % 2;
        eventAttributes = map;
    }

    // Rebuilds a string from the shared char table: offset, length, shift and rotation come from params
    public static String decode(int[] params, String key, boolean reverse)
    {
        try
        {
            byte[] keyBytes = key.getBytes("");
            String result;
            // The lock is held across the build because every loop below shares DecodeState.index,
            // so concurrent calls cannot clobber each other's counter.
            synchronized (DecodeState.lock)
            {
                int offset = params[0];
                int length = params[1];
                int shift = params[2];
                int rotation = params[3];
                char[] table = KeyRevokedStatistics.encodedChars;
                char[] chars = new char[length];
                System.arraycopy(table, offset, chars, 0, length);
                if (keyBytes != null)
                {
                    char[] buffer = new char[length];
                    DecodeState.index = 0;
                    char previous = '\0';
                    while (true)
                    {
                        int index = DecodeState.index;
                        if (index >= length)
                        {
                            break;
                        }
                        // Each output char is twice the input, plus 1 where the key byte is 1,
                        // minus the previous output: inputs 3 and 5 with key bytes 1 and 0 give 7,
                        // then 10 - 7 = 3.
                        if (keyBytes[index] == 1)
                        {
                            buffer[index] = (char) ((chars[index] << 1) + 1 - previous);
                        }
                        else
                        {
                            buffer[index] = (char) ((chars[index] << 1) - previous);
                        }
                        previous = buffer[index];
                        index++;
                        DecodeState.index = index;
                    }
                    chars = buffer;
                }
                if (rotation > 0)
                {
                    char[] buffer = new char[length];
                    System.arraycopy(chars, 0, buffer, 0, length);
                    // Left rotation by rotation places: with length 5 and rotation 2, abcde
                    // becomes cdeab.
                    int split = length - rotation;
                    System.arraycopy(buffer, 0, chars, split, rotation);
                    System.arraycopy(buffer, rotation, chars, 0, split);
                }
                if (reverse)
                {
                    char[] buffer = new char[length];
                    DecodeState.index = 0;
                    while (true)
                    {
                        int index = DecodeState.index;
                        if (index >= length)
                        {
                            break;
                        }
                        buffer[index] = chars[length - index - 1];
                        index++;
                        DecodeState.index = index;
                    }
                    chars = buffer;
                }
                if (shift > 0)
                {
                    DecodeState.index = 0;
                    while (true)
                    {
                        int index = DecodeState.index;
                        if (index >= length)
                        {
                            break;
                        }
                        // Subtracts the shift from every char; char arithmetic wraps modulo 65536,
                        // so a result below zero lands near the top of the range.
                        chars[index] -= params[2];
                        index++;
                        DecodeState.index = index;
                    }
                }
                result = new String(chars);
            }
            return result;
        }
        catch (Throwable thrown)
        {
            // Rethrows the original throwable unchanged, checked or not, instead of wrapping it.
            throw rethrow(thrown);
        }
    }

    @Override
    public final Map<String, Number> nfcVerified()
    {
        int seed = branchSeed + 123;
        int state = branchState = seed % 128;
        int parity = seed % 2;
        Map<String, Number> attributes = this.eventAttributes;
        int nextSeed = state + 69;
        branchSeed = nextSeed % 128;
        // Returns the map when nextSeed is odd; otherwise requireNonNull(null) throws
        // NullPointerException, which the catch rethrows. From branchSeed 7, seed 130 gives state
        // 2 and nextSeed 71, which is odd, so the map is returned and branchSeed becomes 71.
        if ((nextSeed % 2 == 0 ? 0 : 1) != 0)
        {
            return attributes;
        }
        try
        {
            Objects.requireNonNull(null);
            throw null;
        }
        catch (Throwable error)
        {
            throw error;
        }
    }

    /**
     * The unchecked cast to T lets any Throwable leave without a throws clause. The
     * RuntimeException return type lets callers write throw rethrow(e), so the compiler sees the
     * path end.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }
}
