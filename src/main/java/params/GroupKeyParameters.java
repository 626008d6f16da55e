package params;

import crypto.spi.RandomParameters;

import java.security.SecureRandom;

/**
 * What a key-pair generator needs: the randomness and the group; the strength is the modulus size.
 */
public class GroupKeyParameters extends RandomParameters {
    public final GroupParameters parameters;

    public GroupKeyParameters(SecureRandom random, GroupParameters parameters) {
        super(random, parameters.modulus.bitLength());
        this.parameters = parameters;
    }
}
