package crypto.spi;

import java.math.BigInteger;

public interface KeyAgreement
{
    /*
     * initialize the agreement engine with the given parameters
     */
    void init(KeyParameters param);

    /**
     * return the agreed value of the key agreement
     * @param publicKey the other party's public key
     */
    BigInteger calculateAgreement(KeyParameters publicKey);
}
