/*
 * Round-trips bytes through the Base64 and hex codecs and checks that bad input throws
 * IllegalStateException. It also checks UTF-8 encoding and decoding: decoding leaves the buffer
 * position unchanged, and malformed input raises close code 1007.
 */
package libs

import app.codec.Base64Codec
import app.codec.HexCodec
import com.mixpanel.android.java_websocket.exceptions.InvalidDataException
import net.elvilio.Utf8Coder
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test
import java.nio.ByteBuffer

class CodecTest {
    /**
     * Includes zero, negative bytes and a letter, so encoding is checked on more than plain text.
     */
    private val bytes = byteArrayOf(0, -1, 16, 'w'.code.toByte(), 7)

    @Test
    fun base64RoundTrip() {
        assertEquals("aGVsbG8=", Base64Codec.encodeToString("hello".toByteArray()))
        assertArrayEquals(bytes, Base64Codec.decode(Base64Codec.encodeToString(bytes)))
    }

    @Test(expected = IllegalStateException::class)
    fun base64RejectsBadCharacters() {
        Base64Codec.decode("ab!=")
    }

    @Test
    fun hexRoundTripAndRange() {
        // Offset 1 and length 3 select -1, 16 and 'w', giving "ff1077".
        assertEquals("ff1077", HexCodec.encodeToString(bytes, 1, 3))
        assertArrayEquals(bytes, HexCodec.decode(HexCodec.encodeToString(bytes, 0, bytes.size)))
        // Character offset 4 and count 2 select "10".
        assertArrayEquals(byteArrayOf(0x10), HexCodec.decodeRange("00ff10", 4, 2))
    }

    @Test(expected = IllegalStateException::class)
    fun hexRejectsOddOrNonHexInput() {
        HexCodec.decode("0g")
    }

    @Test
    fun utf8RoundTripLeavesTheBufferWhereItWas() {
        val buf = ByteBuffer.wrap(Utf8Coder.encodeUtf8("Woodsquare café"))
        assertEquals("Woodsquare café", Utf8Coder.decodeUtf8(buf))
        assertEquals(0, buf.position())
    }

    @Test
    fun malformedUtf8IsCloseCode1007() {
        try {
            // 0xC3 starts a two-byte sequence, but 0x28 is not a continuation byte.
            Utf8Coder.decodeUtf8(ByteBuffer.wrap(byteArrayOf(0xC3.toByte(), 0x28)))
            fail()
        } catch (e: InvalidDataException) {
            assertEquals(1007, e.closeCode)
        }
    }
}
