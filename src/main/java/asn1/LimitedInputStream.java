package asn1;

import java.io.InputStream;

import org.bouncycastle.asn1.h1_2;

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
   * Sets {@link h1_2#M} on the wrapped stream, if it is an {@link h1_2}.
   *
   * @param eofOn The value to set.
   */

  public void setEofMode(boolean eofOn) {
    // Has no effect unless the wrapped stream is an h1_2. In that case b() runs right after M is
    // set.
    if (stream instanceof h1_2) {
        ((h1_2)stream).M = eofOn;
        ((h1_2)stream).b();
    }
  }

  public LimitedInputStream(InputStream in, int limit) {
    this.stream = in;
    // limit is not enforced here, and StreamSizes.estimateLength returns it unchanged.
    this.limit  = limit;
  }
}
