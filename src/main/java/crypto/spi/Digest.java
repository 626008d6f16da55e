package crypto.spi;

public interface Digest {

    /**
     * Digest algorithm name.
     */
    String getAlgorithmName();

    /**
     * @return the block size.
     */
    int getBlockSize();

    /**
     * Append a single byte.
     *
     * @param b byte to be appended.
     */
    void updateByte(byte b);

    /**
     * Append a subsection of the byte array.
     *
     * @param in    the input array.
     * @param inOff the offset into the byte array where the data starts.
     * @param len   the length of the data.
     */
    void update(byte[] in, int inOff, int len);

    /**
     * Finish the hash computation.
     *
     * @param out   the output buffer the output digest will be copied into.
     * @param outOff the offset into the out array the digest is to start at.
     * @return size digest size.
     */
    int doFinal(byte[] out, int outOff);

    /**
     * Reset the digest back to its initial state.
     */
    void reset();
}
