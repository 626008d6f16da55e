/*
 * A one-element DLSequence wrapping the given value, whose toDLObject returns itself unchanged.
 */
package asn1;

public class DefiniteLengthWrapper extends org.bouncycastle.asn1.DLSequence {

    public DefiniteLengthWrapper(org.bouncycastle.asn1.ASN1Encodable wrapped) {
        super(wrapped);
    }

    public org.bouncycastle.asn1.ASN1Primitive toDLObject() {
        return this;
    }
}
