/*
 * Abstract BouncyCastle BlockCipher base whose subclasses are constructed from an engine argument.
 */
package crypto.spi;

public abstract class AbstractEngineWrapper
    implements org.bouncycastle.crypto.BlockCipher
{
    /**
     * Constructor.
     *
     * @param engine engine.
     */
    public AbstractEngineWrapper(org.bouncycastle.crypto.BlockCipher engine) {
    }
}
