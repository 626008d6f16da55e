/*
 * Tests barcode helpers. Reed-Solomon correction is checked over zxing-encoded QR codewords,
 * including its capacity limit and correcting only one side of interleaved codewords. It also
 * covers the start and stop pattern search on a generated PDF417, pattern ratio and best-match
 * rules, and cropped, mirrored and inverted luminance sources.
 */
package libs

import barcode.decode.CroppedSource
import barcode.decode.InvertedSource
import barcode.detect.FinderPatternDetector
import barcode.ecc.ErrorCorrector
import com.google.zxing.BarcodeFormat
import com.google.zxing.ChecksumException
import com.google.zxing.NotFoundException
import com.google.zxing.common.reedsolomon.GenericGF
import com.google.zxing.common.reedsolomon.ReedSolomonEncoder
import com.google.zxing.pdf417.PDF417Writer
import geometry.patterns.PatternRowFinder
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test

class BarcodeTest {
    private val data = "woodsquare".toByteArray()

    /** data codewords followed by 8 Reed-Solomon codewords over the QR field (zxing's encoder) */
    private fun codewords(): ByteArray {
        // The last 8 slots start at zero, and encode fills them with correction codewords.
        val ints = IntArray(data.size + 8)
        data.forEachIndexed { i, b -> ints[i] = b.toInt() and 0xFF }
        ReedSolomonEncoder(GenericGF.QR_CODE_FIELD_256).encode(ints, 8)
        return ByteArray(ints.size) { ints[it].toByte() }
    }

    @Test
    fun correctsUpToHalfTheCorrectionCodewords() {
        val cw = codewords()
        // Four corrupted codewords is the most that 8 correction codewords can fix (8 / 2 = 4).
        for (i in listOf(0, 3, 7, 12)) cw[i] = (cw[i].toInt() xor 0x5A).toByte()
        ErrorCorrector().decode(cw, 0, data.size, 8, 0)
        assertArrayEquals(data, cw.copyOf(data.size))
    }

    @Test(expected = ChecksumException::class)
    fun failsPastItsCapacity() {
        val cw = codewords()
        // Six errors exceed the 4 that 8 correction codewords can fix, so decode throws.
        for (i in 0 until 6) cw[i] = (cw[i].toInt() xor 0x33).toByte()
        ErrorCorrector().decode(cw, 0, data.size, 8, 0)
    }

    @Test
    fun sideOneCorrectsOnlyTheEvenCodewords() {
        val plain = codewords()
        // interleave: plain codewords at even positions, noise at odd ones
        val mixed = ByteArray(plain.size * 2) { if (it % 2 == 0) plain[it / 2] else 0x77 }
        // mixed[4] is an even slot holding plain[2], so this is an error decode must repair.
        mixed[4] = 1
        // With side 1 and the sizes doubled (20 data, 16 correction), only the even slots are
        // decoded.
        ErrorCorrector().decode(mixed, 0, data.size * 2, 16, 1)
        assertArrayEquals(data, ByteArray(data.size) { mixed[it * 2] })
        // Odd slots are left untouched, so the noise is still there.
        assertEquals(0x77.toByte(), mixed[1])
    }

    @Test
    fun findsStartAndStopPatternsOfAPdf417() {
        // Builds a 400 by 120 matrix holding one PDF417 symbol.
        val matrix = PDF417Writer().encode("Woodsquare visitor 42", BarcodeFormat.PDF_417, 400, 120)
        val found = FinderPatternDetector.findRowCandidates(false, matrix)
        assertEquals(1, found.size)
        val v = found[0]
        // All 8 slots of the single candidate are filled.
        for (slot in listOf(0, 1, 2, 3, 4, 5, 6, 7)) assertNotNull("slot $slot", v[slot])
        // Slots 0, 4, 6 and 2 run from left to right across the symbol.
        assertTrue(v[0].x < v[4].x && v[4].x < v[6].x && v[6].x < v[2].x)
        // Slots 0 and 1 lie at least 10 rows apart.
        assertTrue(v[1].y - v[0].y >= 10)
    }

    @Test
    fun noPatternInABlankMatrix() {
        val blank = com.google.zxing.common.BitMatrix(200, 60)
        // A blank matrix yields no candidates, even with the flag set to true.
        assertTrue(FinderPatternDetector.findRowCandidates(true, blank).isEmpty())
    }

    @Test
    fun ratioAndBestPatternRules() {
        assertTrue(PatternRowFinder.isValidRatio(intArrayOf(5, 5, 1, 1)))
        // A zero count makes a ratio invalid.
        assertFalse(PatternRowFinder.isValidRatio(intArrayOf(5, 5, 0, 1)))
        val patterns = arrayOf(intArrayOf(3, 1, 1, 1), intArrayOf(1, 1, 1, 1))
        // 2,2,2,2 is a uniform scaling of 1,1,1,1, so index 1 wins over 3,1,1,1.
        assertEquals(1, PatternRowFinder.findBestPattern(intArrayOf(2, 2, 2, 2), patterns))
    }

    @Test(expected = NotFoundException::class)
    fun noBestPatternThrows() {
        // 9,1,9,1 is not accepted as a match for 1,1,1,1, so NotFoundException is thrown.
        PatternRowFinder.findBestPattern(intArrayOf(9, 1, 9, 1), arrayOf(intArrayOf(1, 1, 1, 1)))
    }

    @Test
    fun croppedMirroredAndInvertedSources() {
        val pixels = ByteArray(16) { it.toByte() } // 4x4
        // Crops a 4 by 4 image at left 1 and top 1, 3 pixels wide and 2 high, mirrored.
        val crop = CroppedSource(pixels, 4, 4, 1, 1, 3, 2, true)
        // Row 0 takes source pixels 5, 6 and 7 and reverses them.
        assertArrayEquals(byteArrayOf(7, 6, 5), crop.getRow(0, null))
        assertArrayEquals(byteArrayOf(7, 6, 5, 11, 10, 9), crop.matrix)
        // Inversion gives 255 minus each value, so 7 becomes 248.
        assertArrayEquals(byteArrayOf(248.toByte(), 249.toByte(), 250.toByte()), InvertedSource(crop).getRow(0, null))
    }
}
