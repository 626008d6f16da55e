/*
 * Checks field arithmetic for the prime field of 929 elements and for binary fields of 16, 256 and
 * 1024 elements. The main check is that every nonzero element times its inverse is 1.
 */
package libs

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

class GaloisTest {
    @Test
    fun gf929EveryElementTimesItsInverseIsOne() {
        val gf = galois.GaloisField.INSTANCE
        for (a in 1 until 929) assertEquals("a=$a", 1, gf.multiply(a, gf.inverse(a)))
    }

    @Test
    fun gf929SubtractWrapsAndAddReduces() {
        val gf = galois.GaloisField.INSTANCE
        // 5 − 10 = −5 wraps around to 929 − 5 = 924.
        assertEquals(924, gf.subtract(5, 10))
        // 928 + 1 = 929 reduces to 0.
        assertEquals(0, gf.add(928, 1))
    }

    @Test
    fun gf929MonomialPutsCoefficientFirstAndSharesZero() {
        val gf = galois.GaloisField.INSTANCE
        // Coefficients run from the highest degree down, so this is 5x².
        assertArrayEquals(intArrayOf(5, 0, 0), gf.monomial(2, 5).coefficients)
        // A zero coefficient returns the shared zero polynomial instead of a new one.
        assertSame(gf.zeroPoly, gf.monomial(3, 0))
    }

    @Test
    fun binaryFieldsMultiplyAndInvert() {
        assertEquals(3, galois2.GaloisField.FIELD_16.multiply(2, 8))
        for (f in listOf(galois2.GaloisField.FIELD_256_POLY_11D, galois2.GaloisField.FIELD_1024)) {
            for (a in 1 until f.size) assertEquals("$f a=$a", 1, f.multiply(a, f.inverse(a)))
        }
    }
}
