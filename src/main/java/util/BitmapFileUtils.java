package util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Writes bitmaps to image files.
 */
public class BitmapFileUtils {

    /**
     * Writes the bitmap to path in the format and quality (0-100), creating missing folders.
     */
    public static void saveBitmap(Bitmap bitmap, String path, Bitmap.CompressFormat format, int quality) throws IOException {
        File file = new File(path);
        File folder = file.getParentFile();
        if (folder != null) {
            folder.mkdirs();
        }
        OutputStream out = new FileOutputStream(file);
        try {
            if (!bitmap.compress(format, quality, out)) {
                throw new IOException("Can't write " + path);
            }
        } finally {
            out.close();
        }
    }

    /**
     * Reads the image file, scales it down to fit maxWidth x maxHeight (a smaller image keeps its
     * size) and writes it to outputPath in the format and quality.
     */
    public static void compressToFile(File imageFile, int maxWidth, int maxHeight, Bitmap.CompressFormat format,
                                      int quality, String outputPath) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imageFile.getAbsolutePath(), bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            throw new IOException("Not an image: " + imageFile);
        }
        // Decodes at the largest power-of-two reduction that still covers the bounds, then scales
        // the rest of the way.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (bounds.outWidth / (options.inSampleSize * 2) >= maxWidth
                && bounds.outHeight / (options.inSampleSize * 2) >= maxHeight) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(imageFile.getAbsolutePath(), options);
        if (bitmap == null) {
            throw new IOException("Can't read " + imageFile);
        }
        float scale = Math.min(1f, Math.min((float) maxWidth / bitmap.getWidth(), (float) maxHeight / bitmap.getHeight()));
        if (scale < 1f) {
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                    Math.round(bitmap.getHeight() * scale), true);
            bitmap.recycle();
            bitmap = scaled;
        }
        saveBitmap(bitmap, outputPath, format, quality);
        bitmap.recycle();
    }
}
