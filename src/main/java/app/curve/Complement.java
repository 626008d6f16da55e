/*
 * Maps x to 1 - x, mirroring a unit-range curve: 0.2 gives 0.8.
 */
package app.curve;

public class Complement extends Transform {
    @Override
    public double apply(double x) {
        return 1 - x;
    }
}
