package crypto.spi;

public interface StreamDigest
    extends ExtendedDigest
{
    /**
     * Processes input data for digest.
     *
     * @param in the input data.
     * @param offset the offset.
     * @param len data length.
     * @return bytes processed.
     */
    public int processBytes(
        byte[] in,
        int offset,
        int len);
}
