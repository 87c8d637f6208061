/*
 * A ListViewAdapter that can also hand out bound item views for a flow layout.
 */
package com.qualedex.component.widget.flowview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.qualedex.component.widget.listview.ListViewAdapter;
import com.qualedex.component.widget.listview.ListViewHolder;

import java.util.List;

public abstract class BaseFlowAdapter<T> extends ListViewAdapter<T> {

    public BaseFlowAdapter(Context mContext) {
        super(mContext);
    }

    public BaseFlowAdapter(Context mContext, List<T> mList) {
        super(mContext, mList);
    }

    /**
     * Gets a holder through the inherited getViewHolder, binds the item at position to it with
     * onBindItemViewData, and returns the holder's root view.
     */
    public View getMoreView(int position, View convertView, ViewGroup flowLayout) {
        ListViewHolder viewHolder = getViewHolder(position, convertView, flowLayout);
        onBindItemViewData(viewHolder, getItem(position));
        return viewHolder.getConvertView();
    }

}
