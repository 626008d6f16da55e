package app.math;

/**
 * A 4x4 rotation matrix in row-major order (the layout SensorManager uses for 16-element
 * matrices); starts as the identity.
 */
public class RotationMatrix {
    public final float[] values = new float[16];

    public RotationMatrix() {
        values[0] = 1f;
        values[5] = 1f;
        values[10] = 1f;
        values[15] = 1f;
    }
}
