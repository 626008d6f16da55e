/*
 * Samples membership at value bin midpoints: minimum 0, maximum 10, value 5 gives x = 1, 3, 5, 7,
 * 9. Zero total membership yields NaN.
 */
package parameter;

import fuzzyterms.Accumulated;

/**
 * The centroid of the accumulated fuzzy output, sampled at value points.
 */
public class Centroid extends IntParameter {
    @Override
    public double defuzzify(Accumulated term, double minimum, double maximum) {
        double dx = (maximum - minimum) / value;
        double area = 0.0;
        double xcentroid = 0.0;
        for (int i = 0; i < value; i++) {
            double x = minimum + (i + 0.5) * dx;
            double y = term.membership(x);
            xcentroid += y * x;
            area += y;
        }
        return xcentroid / area;
    }
}
