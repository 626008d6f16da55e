/*
 * Bundles the SecureRandom and strength passed to KeyGenerator.init; BouncyCastle's registrar
 * supplies a default random when the argument is null.
 */
package crypto.spi;

import java.security.SecureRandom;

public class RandomParameters {

    public SecureRandom random;
    public int strength;

    /*
     * Constructor.
     */
    public RandomParameters(SecureRandom random, int strength) {
        this.random = org.bouncycastle.crypto.CryptoServicesRegistrar.getSecureRandom(random);
        this.strength = strength;
    }
}
