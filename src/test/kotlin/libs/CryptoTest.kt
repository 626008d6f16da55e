/*
 * Generates two Diffie-Hellman key pairs in a standard 1024-bit group and checks key range,
 * subgroup membership and agreement. It also checks that init rejects parameters without a group,
 * and that the modulo helper never returns a negative number.
 */
package libs

import crypto.keygen.BigIntegerUtil
import crypto.keygen.DhKeyPairGenerator
import crypto.spi.RandomParameters
import org.bouncycastle.crypto.agreement.DHStandardGroups
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import params.GroupKeyParameters
import params.GroupParameters
import params.PrivateKeyParameters
import params.PublicKeyParameters
import java.math.BigInteger
import java.security.SecureRandom

class CryptoTest {
    private val dh = DHStandardGroups.rfc2409_1024
    private val group = GroupParameters(dh.p, dh.g, dh.p.shiftRight(1)) // safe prime: q = (p - 1) / 2

    @Test
    fun dhKeyPairsAgreeOnOneSecret() {
        val gen = DhKeyPairGenerator()
        gen.init(GroupKeyParameters(SecureRandom(), group))
        // Each pair holds the public key first and the private key second.
        val a = gen.generateKeyPair()
        val b = gen.generateKeyPair()
        val xa = (a.second as PrivateKeyParameters).x
        val ya = (a.first as PublicKeyParameters).y
        val xb = (b.second as PrivateKeyParameters).x
        val yb = (b.first as PublicKeyParameters).y
        assertTrue(xa.signum() > 0 && xa < group.order)
        // y^q ≡ 1 mod p shows the public key lies in the subgroup of order q.
        assertEquals(BigInteger.ONE, ya.modPow(group.order, group.modulus))
        // Both sides reach the same shared value, g^(xa·xb) mod p.
        assertEquals(yb.modPow(xa, group.modulus), ya.modPow(xb, group.modulus))
    }

    @Test(expected = ClassCastException::class)
    fun initRejectsParametersWithoutAGroup() {
        // Parameters that carry no group fail the cast inside init.
        DhKeyPairGenerator().init(RandomParameters(SecureRandom(), 1024))
    }

    @Test
    fun modToIntIsNonNegative() {
        // -7 mod 3 gives 2, not -1.
        assertEquals(2, BigIntegerUtil.modToInt(3, BigInteger.valueOf(-7)))
    }
}
