/*
 * Abstract base holding the LuminanceSource that subclasses wrap.
 */
package barcode.decode;

import com.google.zxing.LuminanceSource;

public abstract class WrappedSource {
    public final LuminanceSource wrapped;

    public WrappedSource(LuminanceSource wrapped) {
        this.wrapped = wrapped;
    }
}
