package crypto.spi;

/**
 * Stream position and skip support.
 */
public interface PositionedStream {

    /**
     * Setup stream for seeking.
     *
     * @param offset offset
     * @return relative offset due skipping/seeking.
     */
    public long seek(long offset);

    /**
     * Current stream position.
     *
     * @return current position
     */
    public long position();

    /**
     * Skip bytes.
     *
     * @param count skip count
     * @return relative offset
     */
    public long skip(long count);
}
