package asn1;

import org.bouncycastle.asn1.a1_2;
import org.bouncycastle.asn1.c1_2;

public class TaggedSequence extends org.bouncycastle.asn1.h_2 {

    public TaggedSequence(org.bouncycastle.asn1.f_2 vector) {
        // An empty vector gives the shared EMPTY_SEQUENCE, not a new sequence.
        super(ASN1Constants.fromVector(vector));
    }

    public TaggedSequence(a1_2 sequence) {
        super(sequence);
    }

    public TaggedSequence(org.bouncycastle.asn1.r_2 id, org.bouncycastle.asn1.n_2 number, org.bouncycastle.asn1.t_2 descriptor, int tagNo, org.bouncycastle.asn1.t_2 value) {
        super(id, number, descriptor, tagNo, value);
    }

    @Override
    public SequenceValue h() {
        // The capacity of 4 covers at most H, I, J and the tagged value.
        org.bouncycastle.asn1.f_2 vector = new org.bouncycastle.asn1.f_2(4);

        // Optional fields are added only when non-null, always in the order H, I, J, and the
        // tagged value always comes last.
        if (H != null) {
            vector.a(H);
        }
        if (I != null) {
            vector.a(I);
        }
        if (J != null) {
            // J is added in its DL form.
            vector.a(J.toDLObject());
        }
        vector.a(new c1_2(K == 0, K, L));

        return new a1_2(vector);
    }

    @Override
    public org.bouncycastle.asn1.t_2 toDLObject() {
      return this;
    }
}
