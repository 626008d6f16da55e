package fuzzy.variable;

/**
 * An input variable: the crisp value the antecedents are evaluated against.
 */
public class Input extends variable.Variable {
    public double value = Double.NaN;
}
