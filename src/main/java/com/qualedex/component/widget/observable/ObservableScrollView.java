/*
 * A ScrollView subclass that adds no behaviour; its three constructors pass straight through, so
 * scroll offsets are observed with the platform's scroll-change listener.
 */
package com.qualedex.component.widget.observable;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * The product detail's scroll view; its scroll is reported through
 * {@link android.view.View#setOnScrollChangeListener}.
 */
public class ObservableScrollView extends ScrollView {

    public ObservableScrollView(Context context) {
        super(context);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
