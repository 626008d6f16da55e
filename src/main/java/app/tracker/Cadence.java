package app.tracker;

import java.util.Date;

/**
 * One detected step: when it happened, the stride length estimated then, the distance it covers
 * (weight / length) and the heading it was taken in. value holds the current stride length in
 * meters, re-estimated by StepTracker.updateSpeed from the step rate.
 */
public class Cadence {
    public static double value = 0.7;

    public final Date time;
    public final float stride;
    public double weight;
    public double length;
    public double heading;

    public Cadence(Date time, float stride, double distance) {
        this.time = time;
        this.stride = stride;
        this.weight = distance;
        this.length = distance;
    }
}
