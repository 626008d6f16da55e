/*
 * Covers the DER object iterator over concatenated encodings, along with its errors at the end of
 * input and on truncated input. It also checks stream length estimates, a tagged sequence that
 * keeps field order and drops null fields, and the Netscape cert type extension's text.
 */
package libs

import asn1.ASN1ObjectIterator
import asn1.StreamSizes
import asn1.TaggedSequence
import crypto.extensions.NetscapeCertTypeExtension
import org.bouncycastle.asn1.ASN1Integer
import org.bouncycastle.asn1.ASN1ObjectIdentifier
import org.bouncycastle.asn1.ASN1ParsingException
import org.bouncycastle.asn1.ASN1InputStream
import org.bouncycastle.asn1.ASN1TaggedObject
import org.bouncycastle.asn1.DERBitString
import org.bouncycastle.asn1.DERSequence
import org.bouncycastle.asn1.DERUTF8String
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.io.ByteArrayInputStream

class Asn1Test {
    private val int5 = ASN1Integer(5)
    private val seq = DERSequence(arrayOf(DERUTF8String("woodsquare"), ASN1Integer(19)))
    /**
     * der holds two complete encodings back to back: an INTEGER followed by a SEQUENCE.
     */
    private val der = int5.encoded + seq.encoded

    @Test
    fun iteratesEveryObjectOfTheDer() {
        val it = ASN1ObjectIterator(der)
        // Objects come back in encoding order and equal the originals.
        assertEquals(int5, it.nextElement())
        assertEquals(seq, it.nextElement())
        assertFalse(it.hasMoreElements())
    }

    @Test(expected = NoSuchElementException::class)
    fun nextPastTheEndThrows() {
        val it = ASN1ObjectIterator(int5.encoded)
        it.nextElement()
        // This second call asks for more than the single encoded object.
        it.nextElement()
    }

    @Test(expected = ASN1ParsingException::class)
    fun truncatedDerIsRejectedAtOnce() {
        // Dropping the last 3 bytes cuts the sequence short, and the constructor throws before any
        // element is requested.
        ASN1ObjectIterator(seq.encoded.copyOf(seq.encoded.size - 3))
    }

    @Test
    fun streamLengthEstimates() {
        // For an ASN1InputStream over the whole array, the estimate is the array's full size.
        assertEquals(der.size, StreamSizes.estimateLength(ASN1InputStream(der)))
        // For a ByteArrayInputStream limited to 4 bytes, the estimate is 4, not the array's size.
        assertEquals(4, StreamSizes.estimateLength(ByteArrayInputStream(der, 0, 4)))
    }

    @Test
    fun externalSequenceKeepsItsOrderAndSkipsMissingFields() {
        val oid = ASN1ObjectIdentifier("1.2.3")
        // The two null fields are skipped, leaving the OID and the octet string under tag 1.
        val s = TaggedSequence(oid, null, null, 1, org.bouncycastle.asn1.DEROctetString(byteArrayOf(1))).h()
        assertEquals(2, s.size())
        assertEquals(oid, s.getObjectAt(0))
        val tagged = s.getObjectAt(1) as ASN1TaggedObject
        assertEquals(1, tagged.tagNo)
        // The tag is implicit, not explicit.
        assertFalse(tagged.isExplicit)
    }

    @Test
    fun netscapeCertTypeReadsLittleEndianAndMasksPadBits() {
        // One byte 0x80 with 7 pad bits: those pad bits are already zero, so the value stays 0x80.
        assertEquals("NetscapeCertType: 0x80", NetscapeCertTypeExtension(DERBitString(byteArrayOf(0x80.toByte()), 7)).toString())
        // Bytes 1 and 2 read little-endian give 0x0201, which is printed as 0x201.
        assertEquals("NetscapeCertType: 0x201", NetscapeCertTypeExtension(DERBitString(byteArrayOf(1, 2), 0)).toString())
    }
}
