package fuzzy.norm;

/**
 * A t-norm (conjunction, "and"; also the activation of a rule block): combines two membership
 * degrees into one.
 */
public abstract class InputVariable {
    public abstract double compute(double a, double b);
}
