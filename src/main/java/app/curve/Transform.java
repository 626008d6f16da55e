/*
 * Base for one-argument double curves; getName returns the lowercased simple class name, e.g.
 * "sqrthalf".
 */
package app.curve;

public abstract class Transform {

    public abstract double apply(double x);

    public final String getName() {
        return getClass().getSimpleName().toLowerCase();
    }
}
