/*
 * Computes (a + b - c) mod n; Java's % keeps the dividend's sign, so the result is negative when a
 * + b < c.
 */
package galois;

public final class ModUtil {
   public static int addSubMod(int a, int b, int c, int n) {
      return (a + b - c) % n;
   }
}
