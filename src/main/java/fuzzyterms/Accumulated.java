package fuzzyterms;

import fuzzy.norm.Operator;

import java.util.ArrayList;
import java.util.List;

/**
 * The fuzzy output of an output variable: the contributions of the fired rules, combined by the
 * accumulation s-norm.
 */
public class Accumulated {
    public List<Contribution> contributions = new ArrayList<>();
    public Operator operator;

    public double membership(double x) {
        double mu = 0.0;
        for (Contribution contribution : contributions) {
            mu = operator.compute(mu, contribution.membership(x));
        }
        return mu;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("accumulated: ");
        for (int i = 0; i < contributions.size(); i++) {
            if (i > 0) {
                sb.append(" + ");
            }
            sb.append(contributions.get(i));
        }
        return sb.toString();
    }
}
