package crypto.spi;

public abstract class AbstractEngineWrapper
    implements org.bouncycastle.crypto.b_2
{
    /**
     * Constructor.
     *
     * @param engine engine.
     */
    public AbstractEngineWrapper(org.bouncycastle.crypto.b_2 engine) {
    }
}
