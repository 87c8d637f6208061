// A small replacement for the Android-Image-Cropper library (not the vendor's code): only the
// members the app calls. CropImageActivity does the crop.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

/** Starts a crop and reads its result. */
public final class CropImage {

    /** The request code the crop is started with. */
    static final int REQUEST_CODE = 203;
    /** The result code of a crop that failed; the error is in the result. */
    static final int RESULT_ERROR = 204;
    static final String EXTRA_SOURCE = "crop_source";
    static final String EXTRA_ERROR = "crop_error";

    private CropImage() {
    }

    public static ActivityBuilder activity(Uri uri) {
        return new ActivityBuilder(uri);
    }

    /** The result of a crop started here, or null when the data holds none (cancelled). */
    public static CropImageView.CropResult getActivityResult(Intent data) {
        if (data == null) {
            return null;
        }
        return new CropImageView.CropResult(data.getData(), (Exception) data.getSerializableExtra(EXTRA_ERROR));
    }

    public static final class ActivityBuilder {

        private final Uri source;

        private ActivityBuilder(Uri source) {
            this.source = source;
        }

        /** Crops the source; the fragment receives the result with request code 203. */
        public void start(Context context, Fragment fragment) {
            Intent intent = new Intent(context, CropImageActivity.class);
            intent.putExtra(EXTRA_SOURCE, source);
            fragment.startActivityForResult(intent, REQUEST_CODE);
        }
    }
}
