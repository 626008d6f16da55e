/*
 * Holds a reference to the shared GF(929) field INSTANCE.
 */
package galois;

public final class GaloisFieldHolder {
    public final GaloisField field;

    public GaloisFieldHolder() {
        field = GaloisField.INSTANCE;
    }
}
