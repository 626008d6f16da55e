// Stand-in for com.theartofdev.edmodo.cropper.CropImageView (Android-Image-Cropper, not served).
// Only the guideline option the app passes to CropImage.activity(...) is kept.
package com.theartofdev.edmodo.cropper;

public final class CropImageView {

    private CropImageView() {
    }

    /** When the crop window shows its guidelines. */
    public enum Guidelines {
        OFF,
        ON_TOUCH,
        ON
    }
}
