package com.qualedex.component.widget.recyclerview;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qualedex.application.util.ImageLoader;

/**
 * A row's holder: finds child views once and caches them, and sets text, images and visibility
 * by view id.
 */
public class RecyclerViewHolder extends RecyclerView.ViewHolder {

    private final Context mContext;
    private final SparseArray<View> mViews = new SparseArray<>();
    private int mDataPosition = RecyclerView.NO_POSITION;

    public RecyclerViewHolder(Context context, View itemView) {
        super(itemView);
        this.mContext = context;
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (V) view;
    }

    public View getConvertView() {
        return itemView;
    }

    /**
     * The index in the adapter's data list of the item last bound here (headers not counted).
     */
    public int getDataPosition() {
        return mDataPosition;
    }

    void setDataPosition(int dataPosition) {
        mDataPosition = dataPosition;
    }

    public void setText(int viewId, CharSequence text) {
        TextView view = getView(viewId);
        view.setText(text);
    }

    public void setImageResource(int viewId, int resId) {
        ImageView view = getView(viewId);
        view.setImageResource(resId);
    }

    public void setImageUrl(int viewId, String url) {
        ImageView view = getView(viewId);
        ImageLoader.load(mContext, view, url);
    }

    /**
     * Shows defaultResId while loading and when there is no image.
     */
    public void setImageUrl(int viewId, String url, int defaultResId) {
        ImageView view = getView(viewId);
        ImageLoader.load(mContext, view, url, defaultResId);
    }

    /**
     * VISIBLE or GONE.
     */
    public void setVisible(int viewId, boolean visible) {
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
