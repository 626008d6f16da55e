package fuzzy;

/**
 * Linear from 0 at start to 1 at end (falling when end is below start).
 */
public class RampTerm extends Term {
    public final double start;
    public final double end;

    public RampTerm(String name, double start, double end) {
        super(name);
        this.start = start;
        this.end = end;
    }

    @Override
    public double membership(double x) {
        if (Double.isNaN(x) || start == end) {
            return start == end ? 0.0 : Double.NaN;
        }
        if (start < end) {
            return x <= start ? 0.0 : x >= end ? 1.0 : (x - start) / (end - start);
        }
        return x >= start ? 0.0 : x <= end ? 1.0 : (start - x) / (start - end);
    }
}
