/*
 * Inserts a gallery entry for a new JPEG and writes the bitmap into it. From Android Q on, the
 * entry is marked pending while it is written and made visible only after the write succeeds. Any
 * failure removes the entry and returns null.
 */
package media;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Saves images into the device's photo gallery.
 */
public class MediaStoreSaver {

    /**
     * Adds the bitmap to the gallery as a JPEG and returns its Uri, or null when that fails.
     */
    public static Uri saveImageToGallery(Context context, Bitmap bitmap) {
        ContentResolver resolver = context.getContentResolver();
        ContentValues values = new ContentValues();
        // The name carries the current time in milliseconds, so saves made in different
        // milliseconds get different names.
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_" + System.currentTimeMillis() + ".jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
            // Pending keeps the item hidden from other apps while its bytes are written.
            values.put(MediaStore.Images.Media.IS_PENDING, 1);
        }
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) {
            return null;
        }
        try {
            OutputStream out = resolver.openOutputStream(uri);
            if (out == null) {
                throw new IOException("No stream for " + uri);
            }
            try {
                // Quality is 100, and a false return is handled like an IO failure.
                if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                    throw new IOException("Can't write " + uri);
                }
            } finally {
                out.close();
            }
        } catch (IOException e) {
            // Removes the half-written entry so that no empty or broken image is left in the
            // gallery.
            resolver.delete(uri, null, null);
            return null;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // The insert values are cleared so that the update changes only IS_PENDING.
            values.clear();
            values.put(MediaStore.Images.Media.IS_PENDING, 0);
            resolver.update(uri, values, null, null);
        }
        return uri;
    }
}
