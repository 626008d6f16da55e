package params;

import java.math.BigInteger;

/**
 * The public value y = g^x mod p.
 */
public class PublicKeyParameters extends Key {
    public final BigInteger y;

    public PublicKeyParameters(BigInteger y, GroupParameters parameters) {
        super(false, parameters);
        this.y = y;
    }
}
