/*
 * MAC and integer-encoding helpers for the cryptogram code. truncateMac keeps the first 8 bytes of
 * a computed CMAC. verifyMac compares a calculated tag with a received one and reports both in hex
 * on a mismatch. toFixedBytes writes a BigInteger as 32 unsigned big-endian bytes.
 */
package app.api.params;

import com.assaabloy.seos.access.internal.util.HexUtils;
import com.assaabloy.seos.access.util.SeosException;

import java.math.BigInteger;
import java.util.Arrays;

import org.bouncycastle.util.BigIntegers;

public final class MacUtils {
    private static final int INTEGER_LENGTH = 32;
    public static final int MAC_LENGTH = 8;

    private MacUtils() {
    }

    public static byte[] truncateMac(byte[] mac) {
        if (mac != null) {
            // copyOf pads with zeros when the input is shorter than 8 bytes.
            return Arrays.copyOf(mac, (int) MAC_LENGTH);
        }
        return null;
    }

    public static void verifyMac(byte[] calculated, byte[] expected) {
        if (!Arrays.equals(calculated, expected)) {
            StringBuilder sb = new StringBuilder();
            sb.append("Invalid MAC, expected: ");
            sb.append(HexUtils.toHex(expected));
            sb.append(", calculated: ");
            sb.append(HexUtils.toHex(calculated));
            throw new SeosException(sb.toString());
        }
    }

    public static byte[] toFixedBytes(BigInteger bigInteger) {
        // The literal 32 equals INTEGER_LENGTH. BouncyCastle throws if the value needs more than
        // 32 bytes.
        return BigIntegers.asUnsignedByteArray(32, bigInteger);
    }
}
