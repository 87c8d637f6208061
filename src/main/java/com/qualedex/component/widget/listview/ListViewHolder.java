package com.qualedex.component.widget.listview;

import android.view.View;

/**
 * Holder kept as the tag of a list row's view, so a recycled row is bound again in place.
 */
public class ListViewHolder {

    private final View convertView;

    public ListViewHolder(View convertView) {
        this.convertView = convertView;
        convertView.setTag(this);
    }

    public View getConvertView() {
        return convertView;
    }
}
