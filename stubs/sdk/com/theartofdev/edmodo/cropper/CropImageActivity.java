// Stand-in for com.theartofdev.edmodo.cropper.CropImageActivity (Android-Image-Cropper, not served).
// Without a crop window: it crops the source image to the largest centred rectangle of the asked
// aspect ratio, writes it as JPEG at the asked quality into the cache dir and returns its uri
// (RESULT_OK), or returns the error with result code 204.
// Needs <activity android:name="com.theartofdev.edmodo.cropper.CropImageActivity"/> in the manifest.
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class CropImageActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent data = new Intent();
        try {
            Uri output = crop(getIntent());
            data.putExtra(CropImage.EXTRA_RESULT_URI, output);
            setResult(RESULT_OK, data);
        } catch (Exception e) {
            data.putExtra(CropImage.EXTRA_RESULT_ERROR, e);
            setResult(CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE, data);
        }
        finish();
    }

    private Uri crop(Intent request) throws IOException {
        Uri source = request.getParcelableExtra(CropImage.EXTRA_SOURCE);
        if (source == null) {
            throw new IOException("No image to crop");
        }
        Bitmap bitmap;
        try (InputStream in = getContentResolver().openInputStream(source)) {
            bitmap = BitmapFactory.decodeStream(in);
        }
        if (bitmap == null) {
            throw new IOException("Cannot decode " + source);
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        if (request.getBooleanExtra(CropImage.EXTRA_FIX_ASPECT, false)) {
            int ax = Math.max(1, request.getIntExtra(CropImage.EXTRA_ASPECT_X, 1));
            int ay = Math.max(1, request.getIntExtra(CropImage.EXTRA_ASPECT_Y, 1));
            if ((long) width * ay > (long) height * ax) {
                width = Math.max(1, height * ax / ay);
            } else {
                height = Math.max(1, width * ay / ax);
            }
        }
        Bitmap cropped = Bitmap.createBitmap(bitmap,
                (bitmap.getWidth() - width) / 2, (bitmap.getHeight() - height) / 2, width, height);
        File out = new File(getCacheDir(), "cropped" + System.currentTimeMillis() + ".jpg");
        try (OutputStream os = new FileOutputStream(out)) {
            cropped.compress(Bitmap.CompressFormat.JPEG, request.getIntExtra(CropImage.EXTRA_QUALITY, 90), os);
        }
        return Uri.fromFile(out);
    }
}
