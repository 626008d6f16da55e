package crypto.spi;

import java.math.BigInteger;

import org.bouncycastle.crypto.CipherParameters;

public interface DsaSigner
{
    /**
     * initialise the signer for signature generation or signature
     * verification.
     *
     * @param forSigning true if we are generating a signature, false
     * otherwise.
     * @param param parameters for signature generation/verification.
     */
    void init(boolean forSigning, CipherParameters param);

    /**
     * @return the order of the curve underlying the signer.
     */
    BigInteger getOrder();

    /**
     * generate a signature for the given message using the key we were
     * initialised with.
     *
     * @param message the message that will be verified later.
     */
    BigInteger[] generateSignature(byte[] message);

    /**
     * return true if the internal state represents the signature described
     * in the passed in array.
     *
     * @param message the message that was supposed to have been signed.
     * @param r the r value of the signature.
     * @param s the s value of the signature.
     */
    boolean verifySignature(byte[] message, BigInteger r, BigInteger s);
}
