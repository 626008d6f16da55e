/*
 * Immutable integer point with value equality and a compact x(y) text form.
 */
package geometry.patterns;

public class IntPoint {

    public final int x;
    public final int y;

    public IntPoint(int x, int y) {
        this.x = x;
        this.y = y;
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof IntPoint)) {
            return false;
        }
        IntPoint other = (IntPoint) o;
        return x == other.x && y == other.y;
    }

    @Override
    public final int hashCode() {
        // Equal points always hash alike, but swapped coordinates such as (1,2) and (2,1) give the
        // same hash.
        return x ^ y;
    }

    @Override
    public final String toString() {
        return x + "(" + y + ')';
    }
}
