package app.orientation;

import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import java.util.ArrayList;
import java.util.List;

import app.math.RotationMatrix;

/**
 * An orientation source: a set of sensors whose readings keep _rotationMatrix up to date. Readers
 * lock _lock while they read the matrix.
 */
public abstract class SensorGroup implements SensorEventListener {
    public final Object _lock = new Object();
    public final RotationMatrix _rotationMatrix = new RotationMatrix();
    public final SensorManager sensorManager;
    public final List<Sensor> sensors = new ArrayList<>();

    protected SensorGroup(SensorManager sensorManager) {
        this.sensorManager = sensorManager;
    }

    public void start() {
        for (Sensor sensor : sensors) {
            sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME);
        }
    }

    public void stop() {
        sensorManager.unregisterListener(this);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
