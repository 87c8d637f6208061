package com.qualedex.component.widget.recyclerview;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.qualedex.component.utils.DisplayUtils;

/**
 * Even space between the rows of a linear list, along its orientation. The first headerCount
 * rows get none; includeEdge also puts the space before the first row and after the last.
 */
public class LinearItemDecoration extends RecyclerView.ItemDecoration {

    private final int orientation;
    private final int space;
    private final int headerCount;
    private final boolean includeEdge;

    /**
     * @param orientation RecyclerView.HORIZONTAL or RecyclerView.VERTICAL
     * @param spaceDp     the space in dp
     */
    public LinearItemDecoration(Context context, int orientation, int spaceDp) {
        this(context, orientation, spaceDp, 0, false);
    }

    public LinearItemDecoration(Context context, int orientation, int spaceDp, int headerCount, boolean includeEdge) {
        this.orientation = orientation;
        this.space = DisplayUtils.dp2px(context, spaceDp);
        this.headerCount = headerCount;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION || position < headerCount) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        int index = position - headerCount;
        int count = state.getItemCount() - headerCount;
        int before = index == 0 ? (includeEdge ? space : 0) : space;
        int after = index == count - 1 && includeEdge ? space : 0;
        if (orientation == RecyclerView.HORIZONTAL) {
            outRect.set(before, 0, after, 0);
        } else {
            outRect.set(0, before, 0, after);
        }
    }
}
