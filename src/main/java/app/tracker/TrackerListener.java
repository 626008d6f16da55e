package app.tracker;

/**
 * Listener of the step tracker and of the orientation listener. The tracker reports under the
 * first name of each pair (onLog, onNotifyingChanged, onSmoothedSpeed, onSpeed, onSample, onOrientationChanged), the
 * location engine listens under the second (onStateChanged, onStatusChanged2, onAccuracyChanged,
 * onSpeedChanged, onStep, onOrientation); each reported event reaches both names.
 */
public interface TrackerListener {
    default void onLog(String message) {
        onStateChanged(message);
    }

    default void onStateChanged(String state) {
    }

    default void onNotifyingChanged(boolean notifying) {
        onStatusChanged2(notifying);
    }

    default void onStatusChanged2(boolean notifying) {
    }

    default void onSmoothedSpeed(float speed) {
        onAccuracyChanged(speed);
    }

    /** The engine takes the smoothed walking speed as the spread of its particle cloud. */
    default void onAccuracyChanged(float accuracy) {
    }

    default void onSpeed(float speed) {
        onSpeedChanged(speed);
    }

    default void onSpeedChanged(float speed) {
    }

    default void onSample(Cadence sample) {
        onStep(sample);
    }

    default void onStep(Cadence step) {
    }

    default void onOrientationChanged(double azimuth, double pitch, double roll) {
        onOrientation(azimuth, pitch, roll);
    }

    default void onOrientation(double yaw, double pitch, double roll) {
    }

    default void onHeadingChanged(double rotation) {
    }
}
