package app.sensor;

import java.util.Date;

import app.tracker.Cadence;

/**
 * Represents a sensor sample (inherits from Cadence)
 * Adds 'pending' and 'validated' fields
 */
public class SensorSample extends Cadence {
    public boolean pending, validated;
    public SensorSample(Date timeStamp, float transducedPower, double travelDistance) {
        super(timeStamp, transducedPower, travelDistance);
        // Both flags start false for every new sample.
        validated = false;
        pending = false;
    }
}
