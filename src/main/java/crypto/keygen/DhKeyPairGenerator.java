/*
 * Generates Diffie-Hellman style key pairs from the group parameters supplied through init, so
 * init must run before generateKeyPair. A private value is drawn uniformly from 1 to order minus 1
 * and redrawn until its non-adjacent-form weight reaches the minimum. The public value is the
 * generator raised to that private value, modulo the group modulus, and both values are wrapped
 * with the same group parameters.
 */
package crypto.keygen;

import crypto.spi.KeyGenerator;
import crypto.spi.KeyPair;
import crypto.spi.RandomParameters;

import java.math.BigInteger;
import java.security.SecureRandom;

import org.bouncycastle.util.BigIntegers;

import params.GroupKeyParameters;
import params.GroupParameters;
import params.PrivateKeyParameters;
import params.PublicKeyParameters;

public class DhKeyPairGenerator
  implements KeyGenerator {
  public static final BigInteger ONE = BigInteger.valueOf(1L);
  public GroupKeyParameters keyParams;

  @Override
  public KeyPair generateKeyPair() {
    GroupParameters groupParams = keyParams.parameters;
    BigInteger order = groupParams.order;
    SecureRandom random = keyParams.random;
    // the private value must reach at least a quarter of the order's bit length in weight
    int minWeight = order.bitLength() >>> 2;
    BigInteger privateValue;
    do {
      BigInteger one = ONE;
      privateValue = BigIntegers.createRandomInRange(one, order.subtract(one), random);
    } while (org.bouncycastle.math.ec.WNafUtil.getNafWeight(privateValue) < minWeight);
    BigInteger modulus = groupParams.modulus;
    BigInteger publicValue = groupParams.generator.modPow(privateValue, modulus);
    return new KeyPair(new PublicKeyParameters(publicValue, groupParams), new PrivateKeyParameters(privateValue, groupParams));
  }

  @Override
  public void init(RandomParameters params) {
    // The cast throws ClassCastException for any other RandomParameters type.
    this.keyParams = ((GroupKeyParameters) params);
  }
}
