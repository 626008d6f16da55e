/*
 * Immutable holder for the random values and cryptograms that both sides exchange during
 * authentication. The constructor rejects any null or zero-length array with a SeosException and
 * stores copies of the rest. Each getter returns a fresh copy, so callers cannot change the stored
 * bytes, and later changes to arrays they passed in are not seen.
 */
package app.api.params;

import com.assaabloy.seos.access.util.SeosException;

import java.util.Arrays;

public class AuthenticationData {
    private final byte[] cryptogramIcc;
    private final byte[] cryptogramIfd;
    private final byte[] randomIcc;
    private final byte[] randomIfd;

    public AuthenticationData(byte[] randomIfd, byte[] randomIcc, byte[] cryptogramIfd, byte[] cryptogramIcc) {
        // All four checks run before any copy is made, so a failure leaves no partly built object.
        // The first failing argument, in this order, decides the message.
        requireNonEmpty("randomIfd", randomIfd);
        requireNonEmpty("randomIcc", randomIcc);
        requireNonEmpty("", cryptogramIfd);
        requireNonEmpty("", cryptogramIcc);
        this.randomIfd = Arrays.copyOf(randomIfd, randomIfd.length);
        this.randomIcc = Arrays.copyOf(randomIcc, randomIcc.length);
        this.cryptogramIfd = Arrays.copyOf(cryptogramIfd, cryptogramIfd.length);
        this.cryptogramIcc = Arrays.copyOf(cryptogramIcc, cryptogramIcc.length);
    }

    /**
     * Null and empty arrays are treated the same way. The message is the given name followed by a
     * fixed suffix.
     */
    private static void requireNonEmpty(String name, byte[] value) {
        if (value == null || value.length == 0) {
            StringBuilder sb = new StringBuilder();
            sb.append(name);
            sb.append(" generated during authentication is empty");
            throw new SeosException(sb.toString());
        }
    }

    /**
     * Each call returns a distinct array, so compare results with Arrays.equals, not ==.
     */
    public byte[] getRandomIcc() {
        byte[] value = this.randomIcc;
        return Arrays.copyOf(value, value.length);
    }

    public byte[] getCryptogramIcc() {
        byte[] value = this.cryptogramIcc;
        return Arrays.copyOf(value, value.length);
    }

    public byte[] getCryptogramIfd() {
        byte[] value = this.cryptogramIfd;
        return Arrays.copyOf(value, value.length);
    }

    public byte[] getRandomIfd() {
        byte[] value = this.randomIfd;
        return Arrays.copyOf(value, value.length);
    }
}
