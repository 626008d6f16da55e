/*
 * Provides arithmetic in the prime field GF(929) using a table of powers of the generator and a
 * matching logarithm table, both built once in the constructor. Multiplication and inversion are
 * table lookups, while addition and subtraction reduce modulo 929. The shared INSTANCE also
 * supplies constant zero and one polynomials, and monomial builds single-term polynomials over
 * this field.
 */
package galois;

/**
 * Arithmetic over the prime field GF(929), built from exponent and logarithm tables of generator 3.
 */
public final class GaloisField {
   public final int[] expTable;
   public final int[] logTable;
   public static final GaloisField INSTANCE = new GaloisField(929, 3);
   public final GaloisPoly zeroPoly;
   public final GaloisPoly onePoly;

   public int add(int a, int b) {
      return (a + b) % 929;
   }

   public int subtract(int a, int b) {
      // Adds the modulus before subtracting so the result stays non-negative: subtract(5, 10) = (5
      // + 929 - 10) % 929 = 924.
      return ModUtil.addSubMod(a, 929, b, 929);
   }

   public GaloisField(int s, int g) {
      this.expTable = new int[s];
      this.logTable = new int[s];
      int x = 1;

      for(int i = 0; i < s; ++i) {
         this.expTable[i] = x;
         x = x * g % s;
      }

      // Stopping at s - 1 matters because expTable[928] = 3^928 mod 929 = 1, which would otherwise
      // overwrite logTable[1] = 0 with 928; logTable[0] is never set.
      for(int i = 0; i < s - 1; ++i) {
         this.logTable[this.expTable[i]] = i;
      }

      this.zeroPoly = new GaloisPoly(this, new int[]{0});
      this.onePoly = new GaloisPoly(this, new int[]{1});
   }

   public GaloisPoly monomial(int degree, int coefficient) {
      if (degree < 0) {
         throw new IllegalArgumentException();
      } else if (coefficient == 0) {
         return this.zeroPoly;
      } else {
         int[] coefficients = new int[degree + 1];
         coefficients[0] = coefficient;
         return new GaloisPoly(this, coefficients);
      }
   }

   public int inverse(int a) {
      if (a == 0) {
         throw new ArithmeticException();
      } else {
         // Uses a^-1 = 3^(928 - log a): for a = 1 the index is 928, and expTable[928] is 1.
         return this.expTable[929 - this.logTable[a] - 1];
      }
   }

   public int multiply(int a, int b) {
      // Zero is handled before the lookup because 0 has no logarithm: multiply(3, 9) = exp[(1 + 2)
      // % 928] = 27.
      return a != 0 && b != 0 ? this.expTable[(this.logTable[a] + this.logTable[b]) % (929 - 1)] : 0;
   }
}
