/*
 * Starts and stops a set of Android sensors chosen from a bit-flag request, and delivers their
 * events to one shared SensorConfig listener on a background HandlerThread. startSensors ends any
 * earlier session and builds a fresh manager and thread through the constructor. It then works out
 * which composite sensors are needed and present, creates the listener, registers each chosen
 * sensor through registerSensor, and ORs together the error bits of those that are missing.
 * stopSensors unregisters the listener and quits the thread. All state lives in static fields, so
 * only one session exists at a time.
 */
package app.model;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.Surface;
import android.view.WindowManager;

import app.callback.SelectListener;
import app.log.Logger2;

public class SensorHelper {

    /**
     * Receives the events of every registered sensor; startSensors replaces it before any
     * registration, and stopSensors unregisters it.
     */
    public static SensorConfig listener;

    /**
     * Non-null only between a startSensors call and the next stopSensors; both methods use it as
     * the marker of a running session.
     */
    public static SensorManager sensorManager;

    /**
     * Its looper is the Handler target of every registration, so sensor callbacks run on this
     * thread rather than the caller's.
     */
    public static HandlerThread sensorThread;

    /**
     * Used only for its side effects: each call starts a new thread and overwrites both static
     * fields, and startSensors discards the instance.
     */
    public SensorHelper(Context context) {
        Logger2.log(SensorHelper.class.getSimpleName(), "constructor");
        sensorThread = new HandlerThread("sensor_thread");
        sensorThread.start();
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    }

    /**
     * Returns errorFlag when the device has no default sensor of sensorType; otherwise it
     * registers the current listener at the given period and returns 0. It needs sensorManager,
     * sensorThread and listener to be set by startSensors first; with sensorManager null it throws
     * NullPointerException.
     */
    public static int registerSensor(int sensorType, int period, int errorFlag) {
        Logger2.log(SensorHelper.class.getSimpleName(), "registerListener("+sensorType+", "+period+", "+
                errorFlag+")");

        if(sensorManager.getDefaultSensor(sensorType) == null)
            return errorFlag;
        else {
            sensorManager.registerListener(listener, sensorManager.getDefaultSensor(sensorType), period,
            new Handler(sensorThread.getLooper()));
        }
        return 0;
    }

    /**
     * Maps the display rotation to one single-bit flag: 90 gives 0x8000, 180 gives 0x40000, 270
     * gives 0x10000, and 0 or any other value gives 0x20000. These are among the bits tested by
     * the mOnlyRotation check in startSensors.
     */
    public static int getDisplayRotation(Context context) {

        int rotation = ((WindowManager)context.getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay().getRotation();

        if(rotation == Surface.ROTATION_90) return 32768;
        else if(rotation == Surface.ROTATION_180) return 262144;
        else if(rotation == Surface.ROTATION_270) return 65536;
        return 131072;
    }

    public static int startSensors(Context context, int schedListenerFlags, int period,
                                   int rotationSource, SelectListener schedCallback) {
        Logger2.log(SensorHelper.class.getSimpleName(), "startDSensor("+schedListenerFlags+", "+period+"' "+
               rotationSource+")");
        // Stops the previous session first, so its listener and thread do not stay registered once
        // the fields are overwritten.
        if(sensorManager != null)
            stopSensors();

        new SensorHelper(context);

        // True when none of bits 0x80, 0x100, 0x200 and 0x400 is requested.
        boolean mOnlyRotationVector = false;
        if((schedListenerFlags & 0x80) == 0 && (schedListenerFlags & 0x200)
                == 0 && (schedListenerFlags & 0x400) == 0 && (schedListenerFlags & 0x100) == 0)
            mOnlyRotationVector = true;

        // True when none of the rotation bits that getDisplayRotation produces, nor 0x80000 or
        // 0x100000, is requested.
        boolean mOnlyRotation = false;
        if((schedListenerFlags & 0x100000) == 0 && (schedListenerFlags &
                0x80000) == 0 && (schedListenerFlags & 0x8000) == 0 &&
                (schedListenerFlags & 0x10000) == 0 && (schedListenerFlags & 0x20000) == 0 &&
                (schedListenerFlags & 0x40000) == 0)
            mOnlyRotation = true;

        // 0: not needed, 1: available, 64: missing
        int mSensorRotationVector;
        Logger2.log(SensorHelper.class.getSimpleName(), "hasTypeRotationVector("+schedListenerFlags+")");
        // The sensor is looked up when bit 0x40 is set or when either flag above is true. For
        // example, flags 0 make both flags true, so the lookup happens even though bit 0x40 is
        // clear.
        if((schedListenerFlags & 0x40) == 0 && !mOnlyRotationVector && !mOnlyRotation) {
            mSensorRotationVector = 0;
        } else if(sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR) != null) {
            mSensorRotationVector = 1;
        } else {
            mSensorRotationVector = 64;
        }

        // 0: not needed, 1: available, 16: missing
        int mSensorLinearAcceleration;
        Logger2.log(SensorHelper.class.getSimpleName(), "hasTypeLinearAcceleration("+schedListenerFlags+")");
        // Linear acceleration is looked up only when bit 4 or bit 0x100 is set.
        if((schedListenerFlags & 4) == 0 && (schedListenerFlags & 0x100) == 0) {
            mSensorLinearAcceleration = 0;
        } else if(sensorManager.getDefaultSensor(Sensor.TYPE_LINEAR_ACCELERATION) != null) {
            mSensorLinearAcceleration = 1;
        } else {
            mSensorLinearAcceleration = 16;
        }

        // 0: not needed, 1: available, 8: missing
        int mSensorGravity = 8;
        Logger2.log(SensorHelper.class.getSimpleName(), "hasTypeGravity("+schedListenerFlags+")");
        if((schedListenerFlags & 8) == 0
                && (mSensorLinearAcceleration == 0 || mSensorLinearAcceleration == 1)
                && (mSensorRotationVector == 1 || !mOnlyRotationVector && !mOnlyRotation && (schedListenerFlags
                & 0x800) == 0 && (schedListenerFlags & 0x1000)
                == 0 && (schedListenerFlags & 0x2000) == 0 && (schedListenerFlags
                & 0x4000) == 0)) {
            mSensorGravity = 0;
        } else if(sensorManager.getDefaultSensor(Sensor.TYPE_GRAVITY) != null) {
            mSensorGravity = 1;
        }

        // Built before any registerSensor call, because registerSensor registers whatever listener
        // holds at that moment.
        listener = new SensorConfig(schedListenerFlags, rotationSource, mSensorRotationVector,
                mSensorGravity, mSensorLinearAcceleration, schedCallback);
        // Collects the error flags of missing sensors; 0 means every attempted registration found
        // its sensor. Accelerometer and linear acceleration both report 2, so that bit does not
        // say which one was missing.
        int errors = 0;
        Logger2.log(SensorHelper.class.getSimpleName(), "registerListener("+schedListenerFlags+", "+period+
                ", "+mSensorGravity+", "+mSensorLinearAcceleration+")");

        // Trace for flags 0 with a rotation vector sensor present: both flags are true, rotation
        // vector is 1 and gravity is 0. The middle branch then registers the rotation vector, the
        // magnetic field (bit 0x400 clear) and the accelerometer (bit 0x80 clear). Without that
        // sensor, rotation vector is 64, gravity is looked up, and the last branch runs instead.
        if (!mOnlyRotationVector && !mOnlyRotation) {
            if (mSensorGravity == 1) {
                errors |= registerSensor(Sensor.TYPE_GRAVITY, period, 8);
                if ((schedListenerFlags & 2) != 0 || (schedListenerFlags & 0x80) == 0)
                    errors |= registerSensor(Sensor.TYPE_ACCELEROMETER, period, 2);
            } else {
                if (mSensorGravity == 8 || mSensorLinearAcceleration == 16 || (schedListenerFlags & 2) != 0
                        || (schedListenerFlags & 0x80) == 0) {
                    errors |= registerSensor(Sensor.TYPE_ACCELEROMETER, period, 2);
                }
            }
            if ((schedListenerFlags & 0x10) != 0)
                errors |= registerSensor(Sensor.TYPE_MAGNETIC_FIELD, period, 4);
            if ((schedListenerFlags & 0x40) != 0)
                errors |= registerSensor(Sensor.TYPE_ROTATION_VECTOR, period, 64);
        } else if (mSensorRotationVector == 1) {
            errors |= registerSensor(Sensor.TYPE_ROTATION_VECTOR, period, 64);
            if ((schedListenerFlags & 0x10) != 0 || (schedListenerFlags & 0x400) == 0)
                errors |= registerSensor(Sensor.TYPE_MAGNETIC_FIELD, period, 4);
            if (mSensorLinearAcceleration == 16 || (schedListenerFlags & 2) != 0 || (schedListenerFlags & 0x80) == 0)
                errors |= registerSensor(Sensor.TYPE_ACCELEROMETER, period, 2);
        } else {
            errors |= registerSensor(Sensor.TYPE_MAGNETIC_FIELD, period, 4);
            if (mSensorGravity != 1) {
                errors |= registerSensor(Sensor.TYPE_ACCELEROMETER, period, 2);
            } else {
                errors |= registerSensor(Sensor.TYPE_GRAVITY, period, 8);
                if (mSensorLinearAcceleration == 16 || (schedListenerFlags & 2) != 0 || (schedListenerFlags & 0x80) == 0)
                    errors |= registerSensor(Sensor.TYPE_ACCELEROMETER, period, 2);
            }
        }

        // These three registrations run whichever branch above was taken.
        if(mSensorLinearAcceleration == 1)
            errors |= registerSensor(Sensor.TYPE_LINEAR_ACCELERATION, period, 2);
        if ((schedListenerFlags & 0x20) != 0)
            errors |= registerSensor(Sensor.TYPE_GYROSCOPE, period, 32);
        if((schedListenerFlags & 0x200000) != 0)
            errors |= registerSensor(Sensor.TYPE_ORIENTATION, period, 128);

        return errors;
    }

    public static void stopSensors() {
        Logger2.log(SensorHelper.class.getSimpleName(), "stopDSensor");

        // Returns early when no session is running, so a second call does nothing.
        if(sensorManager == null) return;
        sensorManager.unregisterListener(listener);
        sensorThread.quit();
        // Clearing the manager marks the session stopped; listener and sensorThread keep their old
        // values until the next startSensors replaces them.
        sensorManager = null;
    }
}
