package crypto.spi;

import java.math.BigInteger;

import org.bouncycastle.crypto.CipherParameters;

public interface KeyAgreement
{
    /*
     * initialize the agreement engine with the given parameters
     */
    void init(CipherParameters param);

    /**
     * return the agreed value of the key agreement
     * @param publicKey the other party's public key
     */
    BigInteger calculateAgreement(CipherParameters publicKey);
}
