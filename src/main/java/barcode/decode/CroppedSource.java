/*
 * Presents a rectangle of a larger row-major 8-bit luminance buffer as a ZXing LuminanceSource
 * without copying the buffer. The constructor can mirror the rectangle left to right. getMatrix
 * and getRow then copy bytes out of the shared buffer using the stored left, top and dataWidth.
 */
package barcode.decode;

import com.google.zxing.LuminanceSource;

public final class CroppedSource extends LuminanceSource {
    public final byte[] data;
    public final int dataWidth;
    public final int dataHeight;
    public final int left;
    public final int top;

    /**
     * Only the right and bottom edges are checked: left + width must not exceed dataW, and top +
     * height must not exceed dataH. The buffer is kept by reference, so flipping rewrites the
     * caller's array.
     */
    public CroppedSource(byte[] ref, int dataW, int dataH, 
    							int left, int top, 
    							int width, int height, boolean flipXth) {
        super(width, height);
        if (left + width > dataW || top + height > dataH) {
            throw new IllegalArgumentException("Crop rectangle does not fit within image data.");
        }

        this.data = ref;
        this.dataWidth = dataW;
        this.dataHeight = dataH;
        this.left = left;
        this.top = top;
        
        // Mirror each row of the crop area in place
        if(flipXth) {
            // Each row swaps bytes from both ends toward the middle. For width 5 it swaps offsets
            // 0 and 4, then 1 and 3, and leaves 2; pos then moves one full data row down.
            int pos = top * dataW + left;
            int rowLength = width;
            for (int y = 0, rows = height; y < rows; y++) {
                int middle = pos + rowLength / 2;
                int end = pos + rowLength - 1;
                for (int x = pos; x < middle; x++, end--) {
                    byte temp = data[x];
                    data[x] = data[end];
                    data[end] = temp;
                }
                pos += dataW;
            }
        }
    }

    @Override
    public byte[] getMatrix() {
        
        int width = this.getWidth();
        int height = this.getHeight();
        
        // A whole-frame crop returns the backing array itself rather than a copy.
        if (width == dataWidth && height == dataHeight) {
            return data;
        }
        
        int area = width * height;
        byte[] arr = new byte[area];
        int counto = top * dataWidth + left;
        // Equal widths make the crop rows contiguous in the buffer, so one arraycopy of
        // width*height bytes is enough.
        if (width == dataWidth) {
            System.arraycopy(data, counto, arr, 0, area);
            return arr;
        }
        for (int y = 0; y < height; y++) {
            System.arraycopy(data, counto, arr, y * width, width);
            counto += dataWidth;
        }
        return arr;
    }

    @Override
    public byte[] getRow(int y, byte[] row) {
        
        int height = this.getHeight();
        
        if (y < 0 || y >= height) {
            throw new IllegalArgumentException("Requested row is outside the image: " + y);
        }
        
        int wide = this.getWidth();
        
        // A caller's buffer is reused when it is long enough, and only its first width bytes are
        // written.
        if (row == null || row.length < wide) {
            row = new byte[wide];
        }

        System.arraycopy(data, (y + top) * dataWidth + left, row, 0, wide);
        
        return row;
    }
}
