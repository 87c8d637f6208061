// A small replacement for the Android-Image-Cropper library (not the vendor's code): the app only
// names its crop result type.
package com.theartofdev.edmodo.cropper;

import android.net.Uri;

/** Holds the crop result type; there is no crop view. */
public final class CropImageView {

    private CropImageView() {
    }

    /** The cropped image's Uri, or the error of a crop that failed. */
    public static class CropResult {

        private final Uri uri;
        private final Exception error;

        CropResult(Uri uri, Exception error) {
            this.uri = uri;
            this.error = error;
        }

        public Uri getUri() {
            return uri;
        }

        public Exception getError() {
            return error;
        }
    }
}
