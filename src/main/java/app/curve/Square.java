/*
 * Returns x squared, so 0.5 gives 0.25 and -0.5 also gives 0.25.
 */
package app.curve;

public class Square extends Transform {
    @Override
    public double apply(double x) {
        return x * x;
    }
}
