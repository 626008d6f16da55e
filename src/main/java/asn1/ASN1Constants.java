package asn1;

import org.bouncycastle.asn1.a1_2;
import org.bouncycastle.asn1.b1_2;

public class ASN1Constants {
    public static final a1_2 EMPTY_SEQUENCE = new a1_2();
    public static final b1_2 EMPTY_SET = new b1_2();

    /**
     * Callers may get the shared EMPTY_SEQUENCE back, so they must not count on a fresh instance.
     */
    public static a1_2 fromVector(org.bouncycastle.asn1.f_2 v) {
        return v.b < 1 ? EMPTY_SEQUENCE : new a1_2(v);
    }
}
