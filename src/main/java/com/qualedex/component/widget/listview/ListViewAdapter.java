/*
 * Base adapter for ListView rows held in its own list. getView takes a holder from the recycled
 * view's tag, or inflates a new row, and then hands the item at that position to the subclass to
 * bind. Counts, items and ids all come from mList, and each id is simply the position.
 */
package com.qualedex.component.widget.listview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * ListView-style adapter over a list: the subclass gives the row layout and binds one item.
 */
public abstract class ListViewAdapter<T> extends BaseAdapter {

    protected Context mContext;
    /**
     * The constructors copy the given items in, so later changes to the caller's list are not seen
     * here.
     */
    protected List<T> mList = new ArrayList<>();

    public ListViewAdapter(Context context) {
        this.mContext = context;
    }

    public ListViewAdapter(Context context, List<T> list) {
        this.mContext = context;
        if (list != null) {
            mList.addAll(list);
        }
    }

    protected abstract int onBindItemViewResId();

    protected abstract void onBindItemViewData(ListViewHolder holder, T item);

    /**
     * The holder of convertView, or of a row newly inflated into parent when there is none.
     */
    protected ListViewHolder getViewHolder(int position, View convertView, ViewGroup parent) {
        // A convertView whose tag is not a ListViewHolder is skipped, and a fresh row is inflated
        // instead.
        if (convertView != null && convertView.getTag() instanceof ListViewHolder) {
            return (ListViewHolder) convertView.getTag();
        }
        // Inflated with parent for its layout params but not attached; the ListViewHolder
        // constructor stores itself as the tag, so the next recycle finds it.
        View view = LayoutInflater.from(parent.getContext()).inflate(onBindItemViewResId(), parent, false);
        return new ListViewHolder(view);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ListViewHolder holder = getViewHolder(position, convertView, parent);
        onBindItemViewData(holder, getItem(position));
        return holder.getConvertView();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public T getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
