/*
 * Static helpers around Bouncy Castle's hex support. decode and decodeRange strictly parse a whole
 * string or a slice of it into bytes. encode and encodeToString turn a byte range into two hex
 * characters per byte. Every failure is rethrown as an IllegalStateException with the cause kept.
 */
package app.codec;

import java.io.ByteArrayOutputStream;

import org.bouncycastle.util.encoders.DecoderException;
import org.bouncycastle.util.encoders.EncoderException;

// Hex Codec
public class HexCodec {

    /**
     * Used only by encode; the decode methods call the static Hex.decodeStrict instead.
     */
    public static final org.bouncycastle.util.encoders.HexEncoder codec = new org.bouncycastle.util.encoders.HexEncoder();

    public static byte[] decode(String data) {
        try {
            // Every failure becomes an unchecked IllegalStateException (the supertype of BC's
            // DecoderException) carrying the original cause.
            return org.bouncycastle.util.encoders.Hex.decodeStrict(data, 0, data.length());
        } catch (Exception e) {
            throw new IllegalStateException("exception decoding Hex string: " + e.getMessage(), e);
        }
    }

    /**
     * Reads len characters starting at offset, so offset 2 with len 4 reads characters 2 to 5 and
     * yields 2 bytes. Input that strict decoding rejects, such as an odd character count, surfaces
     * as IllegalStateException.
     */
    public static byte[] decodeRange(String data, int offset, int len) {
        try {
            return org.bouncycastle.util.encoders.Hex.decodeStrict(data, offset, len);
        } catch (Exception e) {
            throw new IllegalStateException("exception decoding Hex string: " + e.getMessage(), e);
        }
    }

    public static byte[] encode(
            byte[] data,
            int off,
            int length) {
        // No capacity hint is given; the output grows to 2*length bytes.
        ByteArrayOutputStream bOut = new ByteArrayOutputStream();
        try {
            codec.encode(data, off, length, bOut);
        } catch (Exception e) {
            throw new IllegalStateException("exception encoding Hex string: " + e.getMessage(), e);
        }
        return bOut.toByteArray();
    }

    public static String encodeToString(
            byte[] data,
            int off,
            int length) {
        // Builds the string from the encoded ASCII bytes, so 3 input bytes give a 6-character
        // string.
        return org.bouncycastle.util.Strings.fromByteArray(encode(data, off, length));
    }
}
