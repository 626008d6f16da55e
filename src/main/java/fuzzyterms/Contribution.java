package fuzzyterms;

import com.meltetia.Op;

import fuzzy.Term;
import fuzzy.norm.InputVariable;

/**
 * A consequent term activated to a degree, through the rule block's activation t-norm.
 */
public class Contribution {
    public Term term;
    public double degree;
    public InputVariable source;

    public double membership(double x) {
        return source.compute(degree, term.membership(x));
    }

    @Override
    public String toString() {
        return Op.str(Double.valueOf(degree)) + "/" + term.name;
    }
}
