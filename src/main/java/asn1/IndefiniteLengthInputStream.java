package asn1;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

/**
 * The contents of an indefinite-length encoding: reads the wrapped stream up to the end-of-contents
 * octets 00 00, keeping two octets of look-ahead to see them. With eofOn00 off the two zero octets
 * are read as data.
 */
public class IndefiniteLengthInputStream extends LimitedInputStream {
    public boolean eofOn00 = true;
    private int b1;
    private int b2;
    private boolean eofReached;

    public IndefiniteLengthInputStream(InputStream in, int limit) throws IOException {
        super(in, limit);
        b1 = in.read();
        b2 = in.read();
        if (b2 < 0) {
            throw new EOFException();
        }
        checkForEof();
    }

    /**
     * True once the look-ahead holds the end-of-contents octets (only while eofOn00 is set).
     */
    public boolean checkForEof() {
        if (!eofReached && eofOn00 && b1 == 0 && b2 == 0) {
            eofReached = true;
        }
        return eofReached;
    }

    @Override
    public int read() throws IOException {
        if (checkForEof()) {
            return -1;
        }
        int b = stream.read();
        if (b < 0) {
            throw new EOFException("EOF found when end-of-contents octets expected");
        }
        int v = b1;
        b1 = b2;
        b2 = b;
        return v;
    }
}
