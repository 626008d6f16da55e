/*
 * Checks two curve hedges at fixed points, with Quadratic giving 0.5 at 0.5 and 0.875 at 0.75 and
 * SqrtHalf giving 0.7 at 0.82. It then checks Op's tolerant comparison, its text for infinity and
 * its splitting, which drops empty pieces.
 */
package indoor

import app.curve.Quadratic
import app.curve.SqrtHalf
import com.meltetia.Op
import org.junit.Assert.assertEquals
import org.junit.Test

class FuzzyHedgeTest {
    @Test
    fun hedgesMeetAtTheSplitAndOpComparesWithinEpsilon() {
        assertEquals(0.5, Quadratic().apply(0.5), 1e-9)
        assertEquals(0.875, Quadratic().apply(0.75), 1e-9)
        assertEquals(0.7, SqrtHalf().apply(0.82), 1e-9)
        assertEquals("sqrthalf", SqrtHalf().name)
        // f is "greater than" outside the tolerance only
        assertEquals(false, Op.isGt(1.0 + 1e-9, 1.0))
        assertEquals("-inf", Op.str(Double.NEGATIVE_INFINITY))
        assertEquals(listOf("a", "b"), Op.split("a,,b,", ","))
    }
}
