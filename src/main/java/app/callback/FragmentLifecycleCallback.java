package app.callback;

import app.model.Route;

/**
 * Receiver of the processed sensor readings of a SensorHelper session (changed type, readings).
 */
public interface FragmentLifecycleCallback {
    default void onSensorChanged(int changedType, Route readings) {
    }
}
