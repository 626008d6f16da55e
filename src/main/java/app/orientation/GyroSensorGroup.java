/*
 * The rotation vector sensor is added only when the device has one. Each of its events then
 * rewrites the shared matrix from the event values while _lock is held, so a reader holding the
 * lock never sees a half-written matrix.
 */
package app.orientation;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;

/**
 * Orientation from the (gyroscope-backed) rotation vector sensor.
 */
public class GyroSensorGroup extends SensorGroup {

    public GyroSensorGroup(SensorManager sensorManager) {
        super(sensorManager);
        Sensor rotation = sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR);
        if (rotation != null) {
            sensors.add(rotation);
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_ROTATION_VECTOR) {
            synchronized (_lock) {
                SensorManager.getRotationMatrixFromVector(_rotationMatrix.values, event.values);
            }
        }
    }
}
