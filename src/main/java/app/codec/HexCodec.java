package app.codec;

import java.io.ByteArrayOutputStream;

import org.bouncycastle.util.encoders.DecoderException;
import org.bouncycastle.util.encoders.EncoderException;

// Hex Codec
public class HexCodec {

    public static final org.bouncycastle.util.encoders.b_2 codec = new org.bouncycastle.util.encoders.b_2();

    public static byte[] decode(String data) {
        try {
            // Every failure becomes an unchecked DecoderException carrying the original cause.
            return codec.a(data, 0, data.length());
        } catch (Exception e) {
            throw new DecoderException("exception decoding Hex string: " + e.getMessage(), e);
        }
    }

    public static byte[] decodeRange(String data, int offset, int len) {
        try {
            return codec.a(data, offset, len);
        } catch (Exception e) {
            throw new DecoderException("exception decoding Hex string: " + e.getMessage(), e);
        }
    }

    public static byte[] encode(
            byte[] data,
            int off,
            int length) {
        // Each input byte becomes two hex characters; the buffer starts at default size.
        ByteArrayOutputStream bOut = new ByteArrayOutputStream();
        try {
            codec.b(data, off, length, bOut);
        } catch (Exception e) {
            throw new EncoderException("exception encoding Hex string: " + e.getMessage(), e);
        }
        return bOut.toByteArray();
    }

    public static String encodeToString(
            byte[] data,
            int off,
            int length) {
        // Encodes only the given range of data, not the whole array.
        return org.bouncycastle.util.d_2.a(encode(data, off, length));
    }
}
