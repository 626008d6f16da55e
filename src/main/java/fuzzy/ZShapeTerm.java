package fuzzy;

/**
 * Smooth step from 1 at start to 0 at end: the mirror of an S-shape.
 */
public class ZShapeTerm extends Term {
    public final double start;
    public final double end;

    public ZShapeTerm(String name, double start, double end) {
        super(name);
        this.start = start;
        this.end = end;
    }

    @Override
    public double membership(double x) {
        return 1.0 - new SShapeTerm(name, start, end).membership(x);
    }
}
