/*
 * Takes the larger degree, so "or" keeps the stronger membership.
 */
package fuzzy.norm;

/**
 * The maximum s-norm.
 */
public class Maximum extends Operator {
    @Override
    public double compute(double a, double b) {
        return Math.max(a, b);
    }
}
