/*
 * Checks four CommonUtils helpers: turning an error body into a message, title casing, hex
 * conversion, and inverting fuzzy terms for Tsukamoto inference.
 */
package libs

import app.util2.CommonUtils
import fuzzy.Expression
import fuzzy.RampTerm
import fuzzy.SShapeTerm
import fuzzy.SigmoidTerm
import fuzzy.ZShapeTerm
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test

class CommonUtilsTest {
    @Test
    fun errorBodyValuesAreJoinedLineByLine() {
        val body = """{"email":" Email is taken ","phone":"Phone is invalid"}""".toResponseBody()
        // The values are trimmed and joined in body order with newlines; the keys are dropped.
        assertEquals("Email is taken\nPhone is invalid", CommonUtils.extractResponseMessage(body, 422))
    }

    @Test
    fun unreadableErrorBodyGivesTheGenericMessageWithTheCode() {
        // A body that is not JSON falls back to the generic text with the status code appended.
        assertEquals("Unexpected error occurred. Please try again later. (500)",
            CommonUtils.extractResponseMessage("<html>oops</html>".toResponseBody(), 500))
    }

    @Test
    fun titleCaseCapitalisesTheFirstLetterOfEachWord() {
        // Only the first letter of each word is raised, including the one after "(". Every other
        // letter keeps its case.
        assertEquals("CARrOt On Slice (Abc", CommonUtils.toTitleCase("cARrOt on Slice (abc"))
    }

    @Test
    fun hexBothWays() {
        // Hex input is case-insensitive, and output is lower case.
        assertArrayEquals(byteArrayOf(-1, 0x0A), CommonUtils.hexToBytes("fF0a"))
        assertEquals("ff0a", CommonUtils.bytesToHex(byteArrayOf(-1, 0x0A)))
    }

    @Test(expected = IllegalArgumentException::class)
    fun oddHexIsRejected() {
        CommonUtils.hexToBytes("abc")
    }

    @Test
    fun tsukamotoInvertsTheTerms() {
        // A ramp over 0 to 10 at degree 0.3 inverts to 0 + 0.3 × 10 = 3.
        assertEquals(3.0, CommonUtils.inverseTsukamoto(Expression(RampTerm("near", 0.0, 10.0), 0.3), 0.0, 10.0), 1e-9)
        // Degree 0.5 on a sigmoid centred at 5 gives 5.
        assertEquals(5.0, CommonUtils.inverseTsukamoto(Expression(SigmoidTerm("mid", 5.0, 1.0), 0.5), 0.0, 10.0), 1e-9)
        // at y = 1 the sigmoid has no inverse: the bound the slope points to is taken
        assertEquals(10.0, CommonUtils.inverseTsukamoto(Expression(SigmoidTerm("mid", 5.0, 1.0), 1.0), 0.0, 10.0), 1e-9)
        // both halves of the S and Z shapes invert back to the degree
        for (t in listOf(SShapeTerm("far", 2.0, 6.0), ZShapeTerm("near", 2.0, 6.0))) {
            // Feeding each inverted value back into membership returns the degree it came from,
            // 0.2 or 0.8.
            for (y in listOf(0.2, 0.8)) assertEquals("${t.name} $y", y, t.membership(CommonUtils.inverseTsukamoto(Expression(t, y), 0.0, 10.0)), 1e-9)
        }
    }
}
