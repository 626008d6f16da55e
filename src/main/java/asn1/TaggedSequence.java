/*
 * A DLExternal whose h method rebuilds its contents as a plain DLSequence. The sequence holds the
 * direct reference, indirect reference and data value descriptor, each only when present, followed
 * by the external content wrapped in a tag numbered by the encoding.
 */
package asn1;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.DLSequence;
import org.bouncycastle.asn1.DLTaggedObject;

public class TaggedSequence extends org.bouncycastle.asn1.DLExternal {

    public TaggedSequence(ASN1EncodableVector vector) {
        // An empty vector becomes the shared ASN1Constants.EMPTY_SEQUENCE instead of a new empty
        // sequence.
        super(ASN1Constants.fromVector(vector));
    }

    public TaggedSequence(DLSequence sequence) {
        super(sequence);
    }

    public TaggedSequence(ASN1ObjectIdentifier id, ASN1Integer number, ASN1Primitive descriptor, int tagNo, ASN1Primitive value) {
        super(id, number, descriptor, tagNo, value);
    }

    public ASN1Sequence h() {
        // Capacity 4 matches the most elements h can add: three optional ones plus the tagged
        // content.
        ASN1EncodableVector vector = new ASN1EncodableVector(4);

        if (getDirectReference() != null) {
            vector.add(getDirectReference());
        }
        if (getIndirectReference() != null) {
            vector.add(getIndirectReference());
        }
        if (getDataValueDescriptor() != null) {
            // J is added as it is (BouncyCastle keeps toDLObject to its own package).
            vector.add(getDataValueDescriptor());
        }
        // The tag number is the encoding value and the tag is explicit only when the encoding is
        // 0; for example, encoding 1 gives an implicit tag [1], while encoding 0 gives an explicit
        // tag [0].
        vector.add(new DLTaggedObject(getEncoding() == 0, getEncoding(), getExternalContent()));

        return new DLSequence(vector);
    }

    /**
     * Returns this object itself rather than a converted copy.
     */
    public ASN1Primitive toDLObject() {
      return this;
    }
}
