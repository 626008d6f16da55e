/*
 * Keeps the latest accelerometer and magnetic field vectors. Once each type has reported at least
 * once, every later event from either one recomputes the shared rotation matrix under _lock. A
 * sensor the device lacks is not added; if either is missing, the matrix is never written.
 */
package app.orientation;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;

/**
 * Orientation from the accelerometer and the magnetic field sensor.
 */
public class AccelerometerSensorGroup extends SensorGroup {
    /**
     * The first three values of the latest accelerometer event, used unfiltered as the gravity
     * vector.
     */
    private final float[] gravity = new float[3];
    private final float[] geomagnetic = new float[3];
    /**
     * These flags stay true once set, so after both sensors have reported, every event triggers a
     * recomputation.
     */
    private boolean hasGravity;
    private boolean hasGeomagnetic;

    public AccelerometerSensorGroup(SensorManager sensorManager) {
        super(sensorManager);
        Sensor accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        Sensor magnetic = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        if (accelerometer != null) {
            sensors.add(accelerometer);
        }
        if (magnetic != null) {
            sensors.add(magnetic);
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            System.arraycopy(event.values, 0, gravity, 0, 3);
            hasGravity = true;
        } else if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
            System.arraycopy(event.values, 0, geomagnetic, 0, 3);
            hasGeomagnetic = true;
        }
        if (hasGravity && hasGeomagnetic) {
            synchronized (_lock) {
                // The null argument skips the inclination matrix.
                SensorManager.getRotationMatrix(_rotationMatrix.values, null, gravity, geomagnetic);
            }
        }
    }
}
