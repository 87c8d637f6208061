package com.qualedex.component.widget.recyclerview;

import android.content.Context;
import android.view.View;

/**
 * Holder of a header or footer built from one value; the subclass names its layout with
 * {@link com.qualedex.component.annotation.LayoutRes}.
 */
public abstract class HeaderFooterViewHolder<T> extends RecyclerViewHolder {

    public HeaderFooterViewHolder(Context context, View itemView) {
        super(context, itemView);
    }

    public abstract void onBind(T object);
}
