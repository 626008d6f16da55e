/*
 * Reduces a BigInteger by a long modulus and returns the remainder as an int.
 */
package crypto.keygen;

import java.math.BigInteger;

public final class BigIntegerUtil {

  public static int modToInt(long modToInt, BigInteger BigInt) {
    return BigInt.mod(BigInteger.valueOf(modToInt)).intValue();
  }
}
