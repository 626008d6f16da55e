package fuzzy.norm;

/**
 * An s-norm (disjunction, "or"; also the accumulation of an output): combines two membership
 * degrees into one.
 */
public abstract class Operator {
    public abstract double compute(double a, double b);
}
