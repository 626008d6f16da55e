package app.sensor;

import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.AsyncTask;
import android.os.SystemClock;

import app.callback.FragmentLifecycleCallback;
import app.log.Logger2;
import app.math.RotationMatrix;
import app.model.SensorEventRelay;
import app.model.SensorHelper;
import app.orientation.AccelerometerSensorGroup;
import app.orientation.GyroSensorGroup;
import app.orientation.SensorGroup;
import app.tracker.TrackerListener;

/**
 * Class to track gravity orientation (directions: portrait, landscape-up, landscape-down)
 * Aka mode
 */
public class OrientationSensorListener implements SensorEventListener {
    public int _sampleDelay;
    public long _prevEventTime;
    // various sensors
    public Sensor _accelSensor;
    public Sensor _linearAccelSensor;
    public Sensor _gravitySensor;
    public LogSink _listener;
    public String mode;
    public SensorGroup _orientationSource;
    public SensorManager _sensorManager;

    public float[] _lowPassAccel = {0f,0f,0f};
    public float[] _highPassAccel = {0f,0f,0f};

    public double _azm = 0.0f;

    public OrientationSensorListener(Context context, int sampleDelayMicroSeconds, final LogSink listener) {
        mode = "unknown";
        // The listener must be a LogForwarder, or this cast throws; the initial "unknown" mode
        // is logged once here.
        _listener = listener;
        ((LogForwarder) _listener).log(mode);

        // the sample delay in microseconds
        _sampleDelay = sampleDelayMicroSeconds;

        // get the sensor manager
        _sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);

        // use the accelerometer
        _accelSensor = _sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);

        // linear acceleration and gravity sensors
        _linearAccelSensor = _sensorManager.getDefaultSensor(Sensor.TYPE_LINEAR_ACCELERATION);
        _gravitySensor = _sensorManager.getDefaultSensor(Sensor.TYPE_GRAVITY);

        // use a gyroscope-based orientation source where a gyroscope is available
        PackageManager pm = context.getPackageManager();
        // With no gyroscope, orientation comes from the accelerometer-based source instead.
        if (pm.hasSystemFeature(PackageManager.FEATURE_SENSOR_GYROSCOPE)) {
            _orientationSource = new GyroSensorGroup(_sensorManager);
        }
        else {
            // otherwise fall back to an accelerometer-based orientation source
            _orientationSource = new AccelerometerSensorGroup(_sensorManager);
        }

        FragmentLifecycleCallback flc = new FragmentLifecycleCallback() {};
        Logger2.log(SensorHelper.class.getSimpleName(), "startDSensor(3)");
        Logger2.log(SensorHelper.class.getSimpleName(), "startDSensor(3)");
        int dSensorDirectionTypes = 0x80000 | SensorHelper.getDisplayRotation(context);
        Logger2.log(SensorHelper.class.getSimpleName(), "onTypeCompassRegistered dSensorDirectionTypes = " + dSensorDirectionTypes);
        // turn on the orientation-source ..
        int result = SensorHelper.startSensors(context, dSensorDirectionTypes,
                3, 10, new SensorEventRelay(flc));

        // && binds tighter than ||, so this stops the sensors when bit 2 is set, or when bits 3
        // and 1 are both set.
        if ((result & (1 << 2))
                != 0 || (result & (1 << 3)) != 0
                && (result & (1 << 1)) != 0)
        {
            SensorHelper.stopSensors();
        }


    }

    /**
     * The input vector is in device coordinates; only the vertical (z) component of the rotated
     * vector is passed on.
     */
    public final void processRotation(final float[] linearAccelVector) {
        // iff we have a position-estimator
        if (_orientationSource != null) {
            // orientation angles
            final float[] absoluteAIs = new float[3];

            // get rotation here ...
            synchronized(_orientationSource._lock) {
                // get orientation angles from the rotation matrix into absoluteAIs ...
                SensorManager.getOrientation(_orientationSource._rotationMatrix.values, absoluteAIs);
            }

            // three old-telephony-style angles
            float azimuth = absoluteAIs[0];
            // Angles are in radians, as SensorManager.getOrientation returns them.
            float pitch = absoluteAIs[1];
            float roll = absoluteAIs[2];
            // Every tracker listener is notified on each processed sample, before the vertical
            // task is queued.
            for (TrackerListener trackerListener : ((LogForwarder) _listener).tracker.listeners) {
                trackerListener.onOrientationChanged(azimuth, pitch, roll);
            }

            // The matrix is copied under the source's lock so all three rows come from one
            // consistent update.
            RotationMatrix rotationSlice = new RotationMatrix();
            synchronized (_orientationSource._lock) {
                System.arraycopy(_orientationSource._rotationMatrix.values, 0, rotationSlice.values, 0, rotationSlice.values.length);
            }
            // apply rotation-matrix to local vector
            float x = rotationSlice.values[0] * linearAccelVector[0] + rotationSlice.values[1] * linearAccelVector[1] + rotationSlice.values[2] * linearAccelVector[2];
            // Rows start at indices 0, 4 and 8, so values is read as a 4x4 layout with the 3x3
            // rotation in its upper-left corner.
            float y = rotationSlice.values[4] * linearAccelVector[0] + rotationSlice.values[5] * linearAccelVector[1] + rotationSlice.values[6] * linearAccelVector[2];
            float z = rotationSlice.values[8] * linearAccelVector[0] + rotationSlice.values[9] * linearAccelVector[1] + rotationSlice.values[10] * linearAccelVector[2];

            // result vector
            float[] inertial =  new float[] {x, y, z};

            ((LogForwarder) _listener).tracker.new ProcessTask()
                    .executeOnExecutor(AsyncTask.SERIAL_EXECUTOR, inertial[2]);
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // different handlers for different sensor-types
        if (event.sensor.getType() == Sensor.TYPE_LINEAR_ACCELERATION) {
            // filter-modulo to what the device will accept
            if ((_prevEventTime == 0) || (SystemClock.elapsedRealtime() - ((long) (_sampleDelay / 1000.0)) >= _prevEventTime)) {
                // This timestamp is shared with the accelerometer branch, so both sensor types are
                // throttled together.
                _prevEventTime = SystemClock.elapsedRealtime();

                processRotation(event.values);
            }
        }
        else if (event.sensor.getType() == Sensor.TYPE_GRAVITY) {
            final float[] values = event.values;
            String localMode;
            // test the devices position:
            // on table
            if (Math.abs(values[2]) > 9.7 && Math.abs(values[0]) < 0.3 && Math.abs(values[1]) < 0.3) {
                localMode = "MODE_ON_TABLE";
            } else if (Math.abs(values[0]) > 1.4 && Math.abs(values[0]) < 6) {
                // swinging (probably) - pretty coarse!
                localMode = "MODE_SWING";
            } else if (values[1] > 8) {
                localMode = "MODE_POCKET";
            } else if (values[1] > 6) {
                // portrait in hand
                localMode = "MODE_HOLDING_PORTRAIT";
            } else if (values[0] >= 5) {
                // landscape in hand (x up)
                localMode = "MODE_HOLDING_LANDSCAPE_X_UP";
            } else if (values[0] <= -5) {
                // landscape in hand (x down)
                localMode = "MODE_HOLDING_LANDSCAPE_X_DOWN";
            } else {
                // default (portrait in hand)
                localMode = "MODE_HOLDING_PORTRAIT";
            }

            // log if possible
            if (!localMode.equals(mode)) {
                // The mode is logged only when it changes, not on every gravity event.
                mode = localMode;
                // do not report any event if listener is null
                if (_listener != null)
                    ((LogForwarder) _listener).log(mode);
            }
        }
        else if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            if ((_prevEventTime == 0) || (SystemClock.elapsedRealtime() - ((long) (_sampleDelay / 1000.0)) >= _prevEventTime)) {
                _prevEventTime = SystemClock.elapsedRealtime();
                final float[] values = event.values;

                // filter acceleration
                // low-pass constant
                final float low_pass_const = 0.100000024f;
                // low-pass constant modifier
                final float low_pass_const_mod = 0.9f;

                _lowPassAccel[0] = ((_lowPassAccel[0] * low_pass_const_mod) + (values[0] * low_pass_const));
                _lowPassAccel[1] = ((_lowPassAccel[1] * low_pass_const_mod) + (values[1] * low_pass_const));
                _lowPassAccel[2] = ((_lowPassAccel[2] * low_pass_const_mod) + (values[2] * low_pass_const));
                // The high-pass part is the raw value minus the slowly moving average, which
                // removes the steady gravity component.
                _highPassAccel[0] = (values[0] - _lowPassAccel[0]);
                _highPassAccel[1] = (values[1] - _lowPassAccel[1]);
                _highPassAccel[2] = (values[2] - _lowPassAccel[2]);

                processRotation(_highPassAccel);
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }
}
