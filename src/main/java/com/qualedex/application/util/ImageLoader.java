package com.qualedex.application.util;

import android.app.Activity;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * Loads images by URL into ImageViews through Glide. A placeholder given by the caller is shown
 * while loading and when the load fails.
 */
public class ImageLoader {

    /**
     * The key of the screen created last; BaseActivity sets it each time one is created.
     */
    public static String key;

    public static void load(Context context, ImageView imageView, String url) {
        Glide.with(context).load(url).into(imageView);
    }

    public static void load(Context context, ImageView imageView, String url, int placeholder) {
        load(context, imageView, url, createOptions(placeholder));
    }

    /**
     * Loads the image scaled to width x height pixels.
     */
    public static void load(Context context, ImageView imageView, String url, int width, int height, int placeholder) {
        load(context, imageView, url, createOptions(placeholder).override(width, height));
    }

    public static void load(Context context, ImageView imageView, String url, RequestOptions options) {
        Glide.with(context).load(url).apply(options).into(imageView);
    }

    /**
     * Options with the placeholder; callers may add a transformation to them.
     */
    public static RequestOptions createOptions(int placeholder) {
        return new RequestOptions().placeholder(placeholder).error(placeholder);
    }

    public static void resume(Activity activity) {
        Glide.with(activity).resumeRequests();
    }

    public static void pause(Activity activity) {
        Glide.with(activity).pauseRequests();
    }

    /**
     * Gives back part of the memory cache while the screen is not shown.
     */
    public static void release(Activity activity) {
        Glide.get(activity).trimMemory(ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN);
    }
}
