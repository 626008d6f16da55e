package params;

import java.math.BigInteger;

/**
 * A discrete-log group: the prime modulus, a generator, and the order of the subgroup it generates.
 */
public class GroupParameters {
    public final BigInteger modulus;
    public final BigInteger generator;
    public final BigInteger order;

    public GroupParameters(BigInteger modulus, BigInteger generator, BigInteger order) {
        this.modulus = modulus;
        this.generator = generator;
        this.order = order;
    }
}
