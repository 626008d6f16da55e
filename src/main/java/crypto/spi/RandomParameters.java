package crypto.spi;

import java.security.SecureRandom;

public class RandomParameters {

    public SecureRandom random;
    public int strength;

    /*
     * Constructor.
     */
    public RandomParameters(SecureRandom random, int strength) {
        this.random = RandomUtils.wrap(random);
        this.strength = strength;
    }
}
