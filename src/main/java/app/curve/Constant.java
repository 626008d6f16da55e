/*
 * Ignores its input and always returns 1, a flat curve.
 */
package app.curve;

public class Constant extends Transform {
    @Override
    public double apply(double value) {
        return 1;
    }
}
