package asn1;

import java.io.InputStream;

/**
 * An {@link InputStream} with a known upper limit on its size.
 */
public abstract class LimitedInputStream extends InputStream {

  /**
   * The wrapped stream.
   */
  public final InputStream stream;

  /**
   * The upper limit of the stream size.
   */
  public int limit;

  /**
   * Sets {@link IndefiniteLengthInputStream#M} on the wrapped stream, if it is an {@link IndefiniteLengthInputStream}.
   *
   * @param eofOn The value to set.
   */

  public void setEofMode(boolean eofOn) {
    // Has no effect unless the wrapped stream is an IndefiniteLengthInputStream. In that case b() runs right after M is
    // set.
    if (stream instanceof IndefiniteLengthInputStream) {
        ((IndefiniteLengthInputStream)stream).eofOn00 = eofOn;
        ((IndefiniteLengthInputStream)stream).checkForEof();
    }
  }

  public LimitedInputStream(InputStream in, int limit) {
    this.stream = in;
    // limit is not enforced here, and StreamSizes.estimateLength returns it unchanged.
    this.limit  = limit;
  }
}
