package barcode.decode;

import image.ImageSource;

/**
 * Holds the source it wraps; subclasses read it through the public wrapped field.
 */
public abstract class WrappedSource {
    public final ImageSource wrapped;

    public WrappedSource(ImageSource wrapped) {
        this.wrapped = wrapped;
    }
}
