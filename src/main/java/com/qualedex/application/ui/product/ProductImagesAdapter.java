/*
 * Shows product image URLs as full-width pictures that keep each picture's aspect ratio. On a
 * position's first bind, the row is a screen-width square while Glide loads the picture. When the
 * drawable arrives, the row's height is scaled to the width and that size is stored per position
 * in imageSizes. Later binds of the same position apply the stored size at once and load through
 * ImageLoader, so recycled rows do not fall back to a square. Tapping any image opens a preview of
 * the whole list, starting at that position.
 */
package com.qualedex.application.ui.product;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import cn.k3.bao66.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.qualedex.application.ui.base.BaseRecyclerAdapter;
import com.qualedex.component.widget.recyclerview.RecyclerViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import utils.DensityUtil;

import navigation.Navigator;

import com.qualedex.application.util.ImageLoader;

public class ProductImagesAdapter extends BaseRecyclerAdapter<String> {

    /**
     * Every row is as wide as the screen, in pixels; this value is also the target width for
     * scaling.
     */
    private int imageSize = DensityUtil.getScreenWidth();
    /**
     * Height bound passed to Glide's override: the larger of four screen heights and two widths,
     * capped at 8192. For a 1080x2340 screen this is max(9360, 2160) = 9360, which is capped to
     * 8192.
     */
    private int maxImageHeight = Math.min(Math.max(DensityUtil.getScreenHeight() * 4, imageSize * 2), 8192);
    /**
     * Maps a data position to the row size measured for it; entries are added only in
     * onResourceReady.
     */
    private Map<Integer, ImageSize> imageSizes = new HashMap<>();

    public ProductImagesAdapter(Context context) {
        super(context);
    }

    @Override
    protected int onBindItemViewResId() {
        return R.layout.adapter_product_images;
    }

    @Override
    protected void onBindItemViewData(RecyclerViewHolder holder, String imageUrl) {
        // Captured as final so the click listener and the asynchronous Glide callback both use the
        // position from this bind.
        final int position = holder.getDataPosition();
        final ImageView convertView = (ImageView) holder.getConvertView();
        convertView.setScaleType(ImageView.ScaleType.FIT_XY);
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The preview gets a copy of the full list plus the tapped index, so it can page
                // through all images.
                ArrayList<String> images = new ArrayList<>(getList());
                Navigator.openImagePreview(mContext, images, position);
            }
        });

        // A known size means the picture was measured before, so the row is sized without waiting
        // for the load.
        if (imageSizes.containsKey(position)) {
            ViewGroup.LayoutParams params = convertView.getLayoutParams();
            ImageSize size = imageSizes.get(position);
            params.width = size.width;
            params.height = size.height;
            ImageLoader.load(mContext, convertView, imageUrl, params.width, params.height, R.mipmap.global_default);
        } else {
            ViewGroup.LayoutParams params = convertView.getLayoutParams();
            // Until the real ratio is known, the row is a square so it takes space while the
            // placeholder shows.
            params.width = params.height = imageSize;

            RequestOptions requestOptions = new RequestOptions();
            requestOptions.diskCacheStrategy(DiskCacheStrategy.ALL);
            requestOptions.placeholder(R.mipmap.global_default);
            requestOptions.error(R.mipmap.global_default);
            // Bounds the decoded size to the screen width and maxImageHeight.
            requestOptions.override(imageSize, maxImageHeight);

            Glide.with(mContext)
                    .load(imageUrl)
                    .apply(requestOptions)
                    .listener(new RequestListener<Drawable>() {

                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            // Returning false lets Glide go on and show the error drawable in the
                            // view.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            if (convertView == null) {
                                return true;
                            }

                            // The scale type is set again before the drawable goes in, so the
                            // stretched-to-fit display is used.
                            if (convertView.getScaleType() != ImageView.ScaleType.FIT_XY) {
                                convertView.setScaleType(ImageView.ScaleType.FIT_XY);
                            }

                            ViewGroup.LayoutParams params = convertView.getLayoutParams();
                            // Scale factor from the picture's own width to the row width. For
                            // example, a 750x1000 drawable on a 1080-pixel screen gives a rate of
                            // 1.44, so the height becomes 1440.
                            float rate = imageSize / (float) resource.getIntrinsicWidth();
                            params.height = Math.round(resource.getIntrinsicHeight() * rate);
                            convertView.setLayoutParams(params);
                            convertView.setImageDrawable(resource);
                            imageSizes.put(position, new ImageSize(imageSize, params.height));
                            // Returning true tells Glide the listener has already put the drawable
                            // into the view, so the target is not set again.
                            return true;
                        }
                    })
                    .into(convertView);
        }
    }

    /**
     * Width and height in pixels that are stored for one position after its picture is measured.
     */
    class ImageSize {
        int width;
        int height;

        public ImageSize(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }
}
