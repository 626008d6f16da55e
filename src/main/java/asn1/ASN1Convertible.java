/*
 * Implemented by types that can render themselves as a Bouncy Castle ASN1Primitive.
 */
package asn1;

public interface ASN1Convertible {
    org.bouncycastle.asn1.ASN1Primitive toASN1Primitive();
}
