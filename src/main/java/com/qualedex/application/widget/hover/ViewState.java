package com.qualedex.application.widget.hover;

/**
 * Where a HoverView's panel stands: CLOSE out of sight below, FILL covering the view.
 */
public enum ViewState {
    CLOSE,
    FILL
}
