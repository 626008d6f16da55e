package fuzzy;

/**
 * Smooth step from 0 at start to 1 at end, made of two quadratic halves meeting at the midpoint.
 */
public class SShapeTerm extends Term {
    public final double start;
    public final double end;

    public SShapeTerm(String name, double start, double end) {
        super(name);
        this.start = start;
        this.end = end;
    }

    @Override
    public double membership(double x) {
        if (x <= start) {
            return 0.0;
        }
        if (x <= (start + end) / 2.0) {
            double t = (x - start) / (end - start);
            return 2.0 * t * t;
        }
        if (x < end) {
            double t = (x - end) / (end - start);
            return 1.0 - 2.0 * t * t;
        }
        return 1.0;
    }
}
