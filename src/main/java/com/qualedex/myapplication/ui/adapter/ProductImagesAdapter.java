/*
 * Shows each product image URL as a row of full screen width whose height follows the image's
 * aspect ratio. On a row's first bind, Glide loads the original-size image into a square
 * placeholder. The listener then resizes the view from the image's intrinsic size and records the
 * result in imageSizes under the row's data position. Later binds of that position apply the
 * stored size directly and load through ImageLoader, so the row is already sized before the image
 * arrives.
 */
package com.qualedex.myapplication.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.qualedex.application.util.ImageLoader;
import com.qualedex.component.utils.DisplayUtils;
import com.qualedex.component.widget.recyclerview.RecyclerViewHolder;
import com.qualedex.myapplication.R;
import com.qualedex.application.ui.base.BaseRecyclerAdapter;

import java.util.HashMap;
import java.util.Map;

/**
 * Adapter --- Product Details Images
 */
public class ProductImagesAdapter extends BaseRecyclerAdapter {

    /**
     * Row width in pixels, the full screen width, used as the first-load square side and as the
     * load size on later binds.
     */
    private int itemSize;
    /**
     * Measured size per data position, filled by the load listener; keyed by position, not URL, so
     * it holds the image that was at that position when it first loaded.
     */
    private Map<Integer, ImageSize> imageSizes;

    public ProductImagesAdapter(Context context) {
        super(context);
        itemSize = DisplayUtils.getScreenWidth(context);
        imageSizes = new HashMap<>();
    }

    @Override
    protected int onBindItemViewResId() {
        return R.layout.adapter_product_images;
    }

    @Override
    protected void onBindItemViewData(RecyclerViewHolder holder, Object data) {
        loadImage(holder, (String) data);
    }


    protected void loadImage(RecyclerViewHolder holder, String imageUrl) {
        // Captured as final so the asynchronous listener stores the size under the position this
        // bind was for.
        final int position = holder.getDataPosition();
        final ImageView imageView = (ImageView) holder.getConvertView();
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        if (imageSizes.containsKey(position)) { //已经下载过了
            ViewGroup.LayoutParams params = imageView.getLayoutParams();
            ImageSize imageSize = imageSizes.get(position);
            params.width = imageSize.width;
            params.height = imageSize.height;
            // Example: an entry of 1080x1800 stored for position 2 gives that row those dimensions
            // before its image loads.
            ImageLoader.load(mContext, imageView, imageUrl, itemSize, itemSize, R.drawable.global_default);
        } else {
            ViewGroup.LayoutParams params = imageView.getLayoutParams();
            // Until the real size is known, the row is a square of itemSize, which also fixes the
            // width the listener relies on.
            params.height = params.width = itemSize;
            RequestOptions options = new RequestOptions();
            options.diskCacheStrategy(DiskCacheStrategy.ALL);
            options.placeholder(R.drawable.global_default);
            options.error(R.drawable.global_default);
            // SIZE_ORIGINAL stops Glide from downsampling, so the drawable's intrinsic size, and
            // the aspect ratio computed from it, are the image's own.
            options.override(Target.SIZE_ORIGINAL);
            Glide.with(mContext).load(imageUrl).apply(options).listener(new RequestListener() {
                public boolean applyResource(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    if (imageView == null) {
                        return true;
                    }
                    if (imageView.getScaleType() != ImageView.ScaleType.FIT_XY) {
                        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    }
                    ViewGroup.LayoutParams params = imageView.getLayoutParams();
                    // The view's width is itemSize (set before the load), even while it is not yet
                    // laid out, as when the image comes from the memory cache during bind.
                    int vwidth = itemSize - imageView.getPaddingLeft() - imageView.getPaddingRight();
                    // Scales the image to the view's content width. For example, a 1080px content
                    // width and a 540x900 image give scale 2.0 and a height of 1800.
                    final float scale = ((float) vwidth) / (float) resource.getIntrinsicWidth();
                    int heightT = Math.round(resource.getIntrinsicHeight() * scale);
                    params.height = heightT + imageView.getPaddingTop() + imageView.getPaddingBottom();
                    imageView.setLayoutParams(params);
                    imageView.setImageDrawable(resource);
                    imageSizes.put(position, new ImageSize(vwidth, heightT));
                    // Returning true tells Glide the resource is handled, so it does not also set
                    // it on the target; the drawable is set above instead.
                    return true;
                }

                @Override
                public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                    return applyResource((Drawable) resource, model, target, dataSource, isFirstResource);
                }

                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
                    // Returning false lets Glide show the error drawable on the view as usual.
                    return false;
                }
            }).into(imageView);
        }
    }

    /**
     * Width and height in pixels for one position, as stored by the load listener.
     */
    class ImageSize {
        int width, height;

        public ImageSize(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }
}
