/*
 * Shows a list of image URLs full screen in a swipeable pager with an index label. initData reads
 * "images" and "position" and closes the screen when the list is missing or empty. initLoad builds
 * a PagerAdapter whose pages are plain ImageViews, keeps the label in step on each page change,
 * then jumps to the start page.
 */
package com.qualedex.application.ui.product;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.k3.bao66.R;

import com.qualedex.application.ui.base.BaseActivity;
import com.qualedex.application.util.ImageLoader;

import java.util.ArrayList;

/**
 * Full-screen images, swipeable, starting at the given index; a tap closes the viewer.
 */
public class ImageViewerActivity extends BaseActivity {

    private ArrayList<String> images;
    private int position;

    @Override
    protected int onBindLayoutResId() {
        return R.layout.activity_image_viewer;
    }

    @Override
    protected void initData() {
        images = getIntent().getStringArrayListExtra("images");
        position = getIntent().getIntExtra("position", 0);
        if (images == null || images.isEmpty()) {
            finish();
        }
    }

    @Override
    protected void initLoad() {
        final TextView indexView = findViewById(R.id.tvImageIndex);
        ViewPager viewPager = findViewById(R.id.viewPager);
        // Each page is its own ImageView, which is also returned as the page key, so
        // isViewFromObject compares identity and destroyItem removes that same view.
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // Here position is the page being built, not the field; a tap on any image closes
                // the viewer.
                ImageView imageView = new ImageView(ImageViewerActivity.this);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                ImageLoader.load(ImageViewerActivity.this, imageView, images.get(position), R.mipmap.global_default);
                container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                indexView.setText((position + 1) + "/" + images.size());
            }
        });
        // The jump is made without animation. ViewPager clamps the index to the pages it has, so
        // reading getCurrentItem back gives the page actually shown. The label is set by hand
        // because staying on page 0 fires no page change; with 4 images and position 2 it reads
        // 3/4.
        viewPager.setCurrentItem(position, false);
        indexView.setText((viewPager.getCurrentItem() + 1) + "/" + images.size());
    }
}
