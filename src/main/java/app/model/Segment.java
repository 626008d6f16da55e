package app.model;

import java.util.Arrays;

/**
 * One sensor reading carried in a Route: sensor type, accuracy, timestamp and a copy of the values.
 */
public class Segment {
    public final int sensorType;
    public final int accuracy;
    public final long timestamp;
    public final float[] values;

    public Segment(int sensorType, int accuracy, long timestamp, float[] values) {
        this.sensorType = sensorType;
        this.accuracy = accuracy;
        this.timestamp = timestamp;
        this.values = values.clone();
    }

    @Override
    public String toString() {
        return "type " + sensorType + " @" + timestamp + " " + Arrays.toString(values) + "\n";
    }
}
