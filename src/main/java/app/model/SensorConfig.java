/*
 * Turns each sensor event into a Segment and stores it in the slot for its type in one Route.Parts
 * shared by all events. While the parts lock is held it builds a new Route from the slots. After
 * the lock is released it calls the callback with the changed type and that Route. Types without a
 * slot return at once, so they produce no Route and no callback.
 */
package app.model;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

import app.callback.SelectListener;

/**
 * The listener SensorHelper registers for every sensor of a session: it keeps the latest reading
 * of each sensor type in a Route and hands the Route, with the type that changed, to the session's
 * callback.
 */
public class SensorConfig implements SensorEventListener {
    public final int flags;
    public final int rotationSource;
    public final int rotationVectorState;
    public final int gravityState;
    public final int linearAccelerationState;
    public final SelectListener callback;
    /**
     * Written from whichever thread delivers events; every access synchronizes on this object.
     */
    private final Route.Parts parts = new Route.Parts();

    public SensorConfig(int flags, int rotationSource, int rotationVectorState, int gravityState,
                        int linearAccelerationState, SelectListener callback) {
        this.flags = flags;
        this.rotationSource = rotationSource;
        this.rotationVectorState = rotationVectorState;
        this.gravityState = gravityState;
        this.linearAccelerationState = linearAccelerationState;
        this.callback = callback;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Segment copies the values array, so later events cannot change a reading once it is
        // stored.
        Segment segment = new Segment(event.sensor.getType(), event.accuracy, event.timestamp, event.values);
        Route route;
        // Only the slot for this type is replaced; the others keep their last reading. For
        // example, a gyroscope event rewrites fourth, while first still holds the latest
        // accelerometer Segment.
        synchronized (parts) {
            switch (segment.sensorType) {
                case Sensor.TYPE_ACCELEROMETER: parts.first = segment; break;
                case Sensor.TYPE_MAGNETIC_FIELD: parts.second = segment; break;
                case Sensor.TYPE_ORIENTATION: parts.third = segment; break;
                case Sensor.TYPE_GYROSCOPE: parts.fourth = segment; break;
                case Sensor.TYPE_GRAVITY: parts.ninth = segment; break;
                case Sensor.TYPE_LINEAR_ACCELERATION: parts.tenth = segment; break;
                case Sensor.TYPE_ROTATION_VECTOR: parts.eleventh = segment; break;
                default: return;
            }
            // Building the Route while holding the lock keeps another event from changing a slot
            // midway.
            route = new Route(parts, new Builder());
        }
        // Runs outside the lock, so a slow callback does not hold up other sensors' events.
        if (callback != null) {
            callback.onSelect(segment.sensorType, route);
        }
    }

    /**
     * Accuracy still reaches the callback, since each Segment carries the accuracy of its own
     * event.
     */
    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
