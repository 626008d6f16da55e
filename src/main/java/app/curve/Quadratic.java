/*
 * Eases in then out, 2x² below 0.5 and 1 - 2(1-x)² above, both giving 0.5 at 0.5.
 */
package app.curve;

public class Quadratic extends Transform {

    @Override
    public double apply(double x) {
        if (com.meltetia.Op.isLE(x, 0.5))
            return 2 * x * x;
        double xc = 1 - x;
        return 1 - 2 * xc * xc;
    }
}
