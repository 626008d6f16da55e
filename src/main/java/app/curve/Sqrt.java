/*
 * Returns the square root of x, so 0.25 gives 0.5; negative input gives NaN.
 */
package app.curve;

public class Sqrt extends Transform {
    @Override
    public double apply(double x) {
        return Math.sqrt(x);
    }
}
