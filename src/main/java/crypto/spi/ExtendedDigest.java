package crypto.spi;

public interface ExtendedDigest
    extends Digest
{
    /**
     * Digest length in bytes.
     *
     * @return size digest size.
     */
    int getDigestSize();
}
