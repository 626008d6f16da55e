/*
 * Arithmetic in a binary finite field of 2^k elements, using exponent and logarithm tables built
 * from a primitive polynomial with 2 as generator. Multiplication and inversion turn into addition
 * and negation of logarithms modulo size − 1, with zero handled separately. Preset fields cover
 * sizes 16 to 4096. Each field keeps shared zero and one polynomials and builds monomials for
 * polynomial code.
 */
package galois2;

public final class GaloisField {

    public static final GaloisField FIELD_4096 = new GaloisField(4201, 4096, 1);
    public static final GaloisField FIELD_1024 = new GaloisField(1033, 1024, 1);
    public static final GaloisField FIELD_64 = new GaloisField(67, 64, 1);
    public static final GaloisField FIELD_16 = new GaloisField(19, 16, 1);
    public static final GaloisField FIELD_256_POLY_11D = new GaloisField(285, 256, 0);
    public static final GaloisField FIELD_256_POLY_12D = new GaloisField(301, 256, 1);
    public static final GaloisField FIELD_256_ALIAS = FIELD_256_POLY_12D;
    public static final GaloisField FIELD_64_ALIAS = FIELD_64;

    public final int primitive;

    public final int size;

    public final int base;
    public final int[] expTable;
    public final int[] logTable;

    public final GaloisPoly zero;

    public final GaloisPoly one;


    public GaloisField(int primitive, int size, int base) {
        this.primitive = primitive;
        this.size = size;
        this.base = base;

        expTable = new int[size];
        logTable = new int[size];
        int x = 1;
        // Example for size 16 and primitive 19: x runs 1, 2, 4, 8, then 16 ^ 19 = 3 after masking,
        // so expTable[4] = 3.
        for (int i = 0; i < size; i++) {
            expTable[i] = x;
            x <<= 1; // we're assuming the generator alpha is 2
            if (x >= size) {
                x ^= primitive;
                x &= size-1;
            }
        }
        // The loop stops before size − 1 because expTable[size − 1] wraps back to 1 and would
        // overwrite logTable[1] = 0; logTable[0] stays unused since 0 has no logarithm.
        for (int i = 0; i < size-1; i++) {
            logTable[expTable[i]] = i;
        }
        zero = new GaloisPoly(this, new int[]{0});
        one = new GaloisPoly(this, new int[]{1});
    }

    public GaloisPoly buildMonomial(int degree, int coefficient) {
        if (degree < 0) {
            throw new IllegalArgumentException();
        }
        // A zero coefficient returns the shared zero polynomial whatever the degree.
        if (coefficient == 0) {
            return zero;
        }
        // The coefficient is placed at index 0 of an array of degree + 1 entries, with all other
        // entries zero.
        int[] coefficients = new int[degree + 1];
        coefficients[0] = coefficient;
        return new GaloisPoly(this, coefficients);
    }

    public int inverse(int n) {
        if (n == 0) {
            throw new ArithmeticException();
        }
        // Example in GF(16): n = 2 has log 1, giving expTable[14]; since 2·expTable[14] =
        // expTable[15] = 1, that is the inverse.
        return expTable[size - logTable[n] - 1];
    }

    public int multiply(int n, int m) {
        if (n == 0 || m == 0) {
            return 0;
        }
        // Example in GF(16): 8 · 3 has logs 3 + 4 = 7 and expTable[7] = 11, matching x^3·(x+1) =
        // x^3+x+1.
        return expTable[((logTable[n]) + logTable[m]) % (size - 1)];
    }

    @Override
    public String toString() {
        // FIELD_16 prints as GF(0x13,16).
        return "GF(0x" + Integer.toHexString(primitive) + ',' + size + ')';
    }
}
