package fuzzy.norm;

/**
 * The algebraic sum s-norm.
 */
public class AlgebraicSum extends Operator {
    @Override
    public double compute(double a, double b) {
        return a + b - a * b;
    }
}
