/*
 * Takes the smaller degree, so "and" is only as strong as its weakest side.
 */
package fuzzy.norm;

/**
 * The minimum t-norm.
 */
public class Minimum extends InputVariable {
    @Override
    public double compute(double a, double b) {
        return Math.min(a, b);
    }
}
