/*
 * Shows a BouncyCastle bit string as "NetscapeCertType: 0x" plus a hex int built from up to four
 * content bytes, the first byte in the lowest 8 bits. When there are fewer than five bytes, the
 * unused pad bits of the last byte are cleared first.
 */
package crypto.extensions;

import org.bouncycastle.asn1.DERBitString;

public class NetscapeCertTypeExtension extends DERBitString {
    public String toString() {
        // H is the content octets: the pad-bit count, then the bytes.
        byte[] bytes = getBytes();
        byte[] H = new byte[bytes.length + 1];
        H[0] = (byte) getPadBits();
        System.arraycopy(bytes, 0, H, 1, bytes.length);
        StringBuilder sb = new StringBuilder();
        sb.append("NetscapeCertType: 0x");
        int i = 0;
        // The count is capped at 5, so at most four data bytes are read. With five or more bytes
        // the loop packs H[1..4] and the masked last-byte step is skipped.
        int length = (H.length - 1) < 5 ? H.length - 1 : 5;
        for (int i2 = 1; i2 < length; i2++) {
            i |= (H[i2] & 255) << (i2 - 1)*8;
        }
        if (1 <= length && length < 5) {
            // The shift binds before the &, so the mask is 255 << pad. For example, bytes {0xC3}
            // with 2 pad bits gives 0xC3 & 0xFC = 0xC0, printed "c0". Empty content gives "0x0".
            i |= ((H[length] & 255 << (H[0] & 255)) & 255) << ((length - 1)*8);
        }
        sb.append(Integer.toHexString(i));
        return sb.toString();
    }

    public NetscapeCertTypeExtension(org.bouncycastle.asn1.ASN1BitString c) {
        super(c.getBytes(), c.getPadBits());
    }
}
