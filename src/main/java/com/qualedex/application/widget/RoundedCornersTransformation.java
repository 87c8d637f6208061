/*
 * Builds a copy of the image in which only the area inside a rounded rectangle, inset margin
 * pixels from each edge, is drawn, and everything else is left transparent. transform does the
 * drawing. equals, hashCode and updateDiskCacheKey let Glide tell one set of radius, margin and
 * corner type from another when it caches results.
 */
package com.qualedex.application.widget;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * A Glide transformation that rounds the given corners of an image by radius pixels, drawn margin
 * pixels inside its edges.
 */
public class RoundedCornersTransformation extends BitmapTransformation {

    public enum CornerType {
        TOP
    }

    private static final String ID = "com.qualedex.application.widget.RoundedCornersTransformation";

    private final int radius;

    private final int margin;

    private final CornerType cornerType;

    public RoundedCornersTransformation(int radius, int margin, CornerType cornerType) {
        this.radius = radius;
        this.margin = margin;
        this.cornerType = cornerType;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        // The output has the input bitmap's own size. setHasAlpha lets the cut-away corners and
        // margin stay transparent.
        Bitmap bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setHasAlpha(true);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The shader paints each source pixel at its own position, so filling the path copies
        // exactly the part of the image inside it.
        paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        // Radii per corner (top-left, top-right, bottom-right, bottom-left, each x and y): TOP
        // rounds the first two.
        float r = radius;
        float[] radii = new float[]{r, r, r, r, 0, 0, 0, 0};
        Path path = new Path();
        path.addRoundRect(new RectF(margin, margin, width - margin, height - margin), radii, Path.Direction.CW);
        new Canvas(bitmap).drawPath(path, paint);
        return bitmap;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof RoundedCornersTransformation)) {
            return false;
        }
        RoundedCornersTransformation other = (RoundedCornersTransformation) o;
        return other.radius == radius && other.margin == margin && other.cornerType == cornerType;
    }

    @Override
    public int hashCode() {
        // Equal settings give equal sums, which keeps this in step with equals; for radius 8,
        // margin 0 and TOP the result is ID.hashCode() + 8000.
        return ID.hashCode() + radius * 1000 + margin * 100 + cornerType.ordinal() * 10;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The disk cache key is ID followed by the three settings as text, so a cached result is
        // tied to these settings.
        messageDigest.update((ID + radius + margin + cornerType).getBytes(Charset.forName("UTF-8")));
    }
}
