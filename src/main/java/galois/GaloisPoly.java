package galois;

/**
 * A polynomial over a GaloisField, coefficients from the highest degree down (as monomial builds
 * them: the coefficient at index 0, then zeros).
 */
public final class GaloisPoly {
   public final GaloisField field;
   public final int[] coefficients;

   public GaloisPoly(GaloisField field, int[] coefficients) {
      this.field = field;
      this.coefficients = coefficients;
   }
}
