package fuzzy;

/**
 * 1 / (1 + e^(-slope (x - inflection))): 0.5 at the inflection, rising for a positive slope.
 */
public class SigmoidTerm extends Term {
    public final double inflection;
    public final double slope;

    public SigmoidTerm(String name, double inflection, double slope) {
        super(name);
        this.inflection = inflection;
        this.slope = slope;
    }

    @Override
    public double membership(double x) {
        return 1.0 / (1.0 + Math.exp(-slope * (x - inflection)));
    }
}
