/*
 * Wraps the Bouncy Castle Base64 encoder in static helpers. They encode a byte range to Base64
 * bytes or to a string, and decode a Base64 string back to bytes. Each call writes into a new
 * ByteArrayOutputStream sized from the expected output length. Any encoder exception becomes an
 * IllegalStateException that carries the cause.
 */
package app.codec;

import java.io.ByteArrayOutputStream;

import org.bouncycastle.util.encoders.DecoderException;
import org.bouncycastle.util.encoders.EncoderException;

public class Base64Codec {

    /**
     * Held as the generic Encoder type, so both methods cast it to Base64Encoder to reach the
     * offset-based encode and the String-based decode.
     */
    public static final org.bouncycastle.util.encoders.Encoder encoder = new org.bouncycastle.util.encoders.Base64Encoder();

    /**
     * Encodes length bytes starting at off. For example, off 0 and length 4 presize the buffer to
     * (4+2)/3*4 = 8 bytes, which is two padded groups of four characters.
     */
    public static byte[] encode(
            byte[]  data,
            int     off,
            int     length)
    {
        org.bouncycastle.util.encoders.Encoder encoder = Base64Codec.encoder;

        // four output characters for every started group of three bytes
        int len = (length + 2) / 3 * 4;

        // The size is only a starting capacity; the stream grows if the encoder writes more.
        ByteArrayOutputStream bOut = new ByteArrayOutputStream(len);

        try
        {
            ((org.bouncycastle.util.encoders.Base64Encoder) encoder).encode(data, off, length, bOut);
        }
        catch (Exception e)
        {
            // Any encoder failure becomes an unchecked IllegalStateException (the supertype of BC's
            // EncoderException, whose constructor BC keeps to its package) that keeps the cause.
            throw new IllegalStateException("exception encoding base64 string: " + e.getMessage(), e);
        }

        return bOut.toByteArray();
    }

    public static String encodeToString(
            byte[]  data)
    {
        // Reads data.length before encoding, so a null array fails before Bouncy Castle is
        // reached; the ASCII output bytes become the String.
        return org.bouncycastle.util.Strings.fromByteArray(encode(data, 0, data.length));
    }

    public static byte[] decode(
            String  data)
    {
        // Starting capacity only: 8 characters give 8/4*3 = 6 bytes, and padding makes the real
        // output shorter.
        int len = data.length() / 4 * 3;
        ByteArrayOutputStream bOut = new ByteArrayOutputStream(len);

        try
        {
            ((org.bouncycastle.util.encoders.Base64Encoder) encoder).decode(data, bOut);
        }
        catch (Exception e)
        {
            // Uses the same wrapping as encode, so malformed input reaches callers as one
            // unchecked exception type.
            throw new IllegalStateException("unable to decode base64 string: " + e.getMessage(), e);
        }

        return bOut.toByteArray();
    }
}
