/*
 * Private half of a group key pair; the superclass records the private flag.
 */
package params;

import java.math.BigInteger;

/**
 * The private exponent x.
 */
public class PrivateKeyParameters extends Key {
    public final BigInteger x;

    public PrivateKeyParameters(BigInteger x, GroupParameters parameters) {
        super(true, parameters);
        this.x = x;
    }
}
