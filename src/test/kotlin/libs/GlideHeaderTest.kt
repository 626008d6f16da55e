/*
 * Checks the results of a_2's b and a over a list holding the default header parser. For a PNG
 * header on a stream that cannot mark, b returns PNG_A. For a null stream, b returns UNKNOWN and a
 * returns -1.
 */
package libs

import com.bumptech.glide.load.ImageHeaderParser.ImageType
import com.bumptech.glide.load.a_2
import com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool
import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.ByteArrayInputStream
import java.io.FilterInputStream

@RunWith(RobolectricTestRunner::class)
class GlideHeaderTest {
    /**
     * png holds only the opening bytes of a PNG file, from its signature through the image header.
     */
    private val png = byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte(), 13, 10, 26, 10, 0, 0, 0, 13,
        'I'.code.toByte(), 'H'.code.toByte(), 'D'.code.toByte(), 'R'.code.toByte(), 0, 0, 0, 1, 0, 0, 0, 1, 8, 6, 0, 0, 0)

    @Test
    fun typeIsReadFromAStreamThatCannotMark() {
        val noMark = object : FilterInputStream(ByteArrayInputStream(png)) {
            // With marking turned off, the stream cannot be reset once bytes are read.
            override fun markSupported() = false
        }
        assertEquals(ImageType.PNG_A, a_2.b(listOf(DefaultImageHeaderParser()), noMark, LruArrayPool()))
    }

    @Test
    fun nullStreamIsUnknownAndHasNoOrientation() {
        assertEquals(ImageType.UNKNOWN, a_2.b(listOf(DefaultImageHeaderParser()), null, LruArrayPool()))
        // a returns -1 for the null stream.
        assertEquals(-1, a_2.a(listOf(DefaultImageHeaderParser()), null, LruArrayPool()))
    }
}
