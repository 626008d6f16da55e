/*
 * Undoes Quadratic with the same split: Quadratic maps 0.25 to 0.125, and sqrt(0.125/2) gives 0.25
 * back.
 */
package app.curve;

public class SqrtHalf extends Transform {

    @Override
    public double apply(double x) {
        if (com.meltetia.Op.isLE(x, 0.5))
            return Math.sqrt(x / 2);
        return 1 - Math.sqrt((1 - x) / 2);
    }
}
