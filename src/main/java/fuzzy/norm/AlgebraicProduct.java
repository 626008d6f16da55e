package fuzzy.norm;

/**
 * The algebraic product t-norm.
 */
public class AlgebraicProduct extends InputVariable {
    @Override
    public double compute(double a, double b) {
        return a * b;
    }
}
