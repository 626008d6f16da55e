/*
 * Wraps another LuminanceSource and reports each luminance as 255 minus its value, so
 * light-on-dark codes read as dark-on-light.
 */
package barcode.decode;

import com.google.zxing.LuminanceSource;

public final class InvertedSource 
		extends LuminanceSource {

    public final LuminanceSource source;

    public InvertedSource(LuminanceSource source) {
        super(source.getWidth(), source.getHeight());
        this.source = source;
    }

    @Override
    public byte[] getMatrix() {
        byte[] data = source.getMatrix();
        int size = getWidth() * getHeight();
        byte[] invertedData = new byte[size];
        for (int i = 0; i < size; i++) {
            // Masking with 0xFF reads the byte as unsigned: byte -1 (255) becomes 0, and 0 becomes
            // 255, stored as byte -1.
            invertedData[i] = (byte) (255 - (data[i] & 0xFF));
        }
        return invertedData;
    }

    @Override
    public byte[] getRow(int y, byte[] output) {
        // The delegate's row is inverted in place, so a reused output buffer is overwritten.
        output = source.getRow(y, output);
        for (int i = 0, width = this.getWidth(); i < width; i++) {
            output[i] = (byte) (255 - (output[i] & 0xFF));
        }
        return output;
    }

    @Override
    public boolean isRotateSupported() {
        return source.isRotateSupported();
    }

    /**
     * Rotates the delegate, then re-wraps it so the rotated view stays inverted.
     */
    @Override
    public LuminanceSource rotateCounterClockwise() {
        return new InvertedSource(source.rotateCounterClockwise());
    }
}
