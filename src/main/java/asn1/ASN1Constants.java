/*
 * Shared empty ASN.1 sequence and set, plus a helper that returns the shared empty sequence
 * instead of wrapping an empty vector.
 */
package asn1;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.DLSequence;
import org.bouncycastle.asn1.DLSet;

public class ASN1Constants {
    public static final DLSequence EMPTY_SEQUENCE = new DLSequence();
    public static final DLSet EMPTY_SET = new DLSet();

    public static DLSequence fromVector(ASN1EncodableVector v) {
        return v.size() < 1 ? EMPTY_SEQUENCE : new DLSequence(v);
    }
}
