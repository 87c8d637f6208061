package com.qualedex.component.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The column of header blocks shown under a collapsing toolbar; its children stack vertically.
 */
public class ToolbarHeaderContainer extends LinearLayout {

    public ToolbarHeaderContainer(Context context) {
        this(context, null);
    }

    public ToolbarHeaderContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
