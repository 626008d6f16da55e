package parameter;

import app.util2.CommonUtils;

import fuzzy.Expression;

import fuzzyterms.Accumulated;
import fuzzyterms.Contribution;

/**
 * The Tsukamoto weighted average: each contribution gives the value z at which its term reaches
 * the activation degree w (CommonUtils.inverseTsukamoto); the output is sum(w z) / sum(w).
 */
public class WeightedAverage extends Parameter {
    @Override
    public double defuzzify(Accumulated term, double minimum, double maximum) {
        double sum = 0.0;
        double weights = 0.0;
        for (Contribution contribution : term.contributions) {
            double w = contribution.degree;
            double z = CommonUtils.inverseTsukamoto(new Expression(contribution.term, w), minimum, maximum);
            sum += w * z;
            weights += w;
        }
        return sum / weights;
    }
}
