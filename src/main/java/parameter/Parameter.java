package parameter;

import fuzzyterms.Accumulated;

/**
 * A defuzzifier: turns the fuzzy output of an output variable into a crisp value in
 * [minimum, maximum].
 */
public abstract class Parameter {
    public abstract double defuzzify(Accumulated term, double minimum, double maximum);
}
