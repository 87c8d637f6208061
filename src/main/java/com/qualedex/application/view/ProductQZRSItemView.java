package com.qualedex.application.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The hot-sale (RS) adverts of a home feed group, three to a row, shown like ProductQZItemView.
 */
public class ProductQZRSItemView extends ProductQZItemView {

    public ProductQZRSItemView(Context context) {
        this(context, null);
    }

    public ProductQZRSItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getColumnCount() {
        return 3;
    }
}
