package variable;

import com.meltetia.Op;

import fuzzy.Term;

import java.util.ArrayList;
import java.util.List;

/**
 * A linguistic variable of the fuzzy engine: a name, a range and its terms.
 */
public class Variable {
    public String name = "";
    public boolean enabled = true;
    public double minimum = Double.NEGATIVE_INFINITY;
    public double maximum = Double.POSITIVE_INFINITY;
    public List<Term> terms = new ArrayList<>();

    /**
     * The membership of x in every term, e.g. "0.250/near + 0.750/far".
     */
    public String fuzzify(double x) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < terms.size(); i++) {
            Term term = terms.get(i);
            double degree = term.membership(x);
            if (i > 0) {
                sb.append(Op.isGE(degree, 0.0) || Double.isNaN(degree) ? " + " : " - ");
            } else if (Op.isLt(degree, 0.0)) {
                sb.append("-");
            }
            sb.append(Op.str(Double.valueOf(Math.abs(degree)))).append("/").append(term.name);
        }
        return sb.toString();
    }
}
