package location;

/**
 * Tuning of the positioning engine (IndoorLocationManager2 and its GPS listener). The shrunk
 * build created it as an R8-merged class (new o_2(7)) whose values are not in the tree: the
 * defaults below are the example values the engine's own comments use (10000 ms beacon timeout,
 * 3 attempts) and, for the distances, the 20 m the centroid check hard-codes.
 */
public class Settings {
    public long outOfBeaconTimeout = 10000L;
    public float gpsAccuracyThreshold = 20.0f;
    public boolean strongestBeaconMode = false;
    public double maxPathMeters = 20.0d;
    public double maxJumpMeters = 20.0d;
    public int maxAttempts = 3;
    public double maxGpsJumpDistance = 20.0d;

    public long getOutOfBeaconTimeout() {
        return outOfBeaconTimeout;
    }

    public float getGpsAccuracyThreshold() {
        return gpsAccuracyThreshold;
    }

    public boolean isStrongestBeaconMode() {
        return strongestBeaconMode;
    }

    public double getMaxPathMeters() {
        return maxPathMeters;
    }

    public double getMaxJumpMeters() {
        return maxJumpMeters;
    }

    public double getMaxGpsJumpDistance() {
        return maxGpsJumpDistance;
    }

    public int getMaxAttempts() {
        return maxAttempts;
    }
}
