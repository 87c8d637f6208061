package com.qualedex.myapplication.widget;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Follows a header of the given height while a list scrolls: onMoved gets how far it is pushed
 * out (0 to the height); when the scroll stops, onShow or onHide settles it, whichever is nearer.
 */
public abstract class RecyclerScrollListener extends RecyclerView.OnScrollListener {

    private final int mThreshold;
    private int mDistance;

    public RecyclerScrollListener(int threshold) {
        mThreshold = threshold;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        int distance = Math.max(0, Math.min(mThreshold, mDistance + dy));
        if (distance != mDistance) {
            mDistance = distance;
            onMoved(mDistance);
        }
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // At the top of the list the header always shows.
            if (mDistance < mThreshold / 2 || !recyclerView.canScrollVertically(-1)) {
                mDistance = 0;
                onShow();
            } else {
                mDistance = mThreshold;
                onHide();
            }
        }
    }

    public abstract void onMoved(int distance);

    public abstract void onShow();

    public abstract void onHide();
}
