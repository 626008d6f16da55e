package asn1;

public class DefiniteLengthWrapper extends org.bouncycastle.asn1.a_2 {

    public DefiniteLengthWrapper(WrappedValue wrapped) {
        super(wrapped);
    }

    /**
     * Returns itself, so asking for the DL form makes no copy.
     */
    @Override
    public org.bouncycastle.asn1.t_2 toDLObject() {
        return this;
    }
}
