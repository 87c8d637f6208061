package com.qualedex.component.widget.recyclerview;

import android.content.Context;

/**
 * Header/footer view adapter for lists that bind rows directly, without the app's
 * BaseRecyclerAdapter; clicks report the data position kept by each holder.
 */
public abstract class RecyclerViewHFViewAdapter<T> extends RecyclerViewHeaderFooterAdapter<T> {

    public RecyclerViewHFViewAdapter(Context context) {
        super(context);
    }
}
