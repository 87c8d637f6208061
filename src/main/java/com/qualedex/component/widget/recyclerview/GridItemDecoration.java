/*
 * Computes the offsets for each cell of a grid. Header cells, footer cells and views with no
 * adapter position get zero. The rest are indexed from the first data cell, so a cell's column is
 * its index modulo spanCount. Side offsets are split so that every column gets the same total
 * inset.
 */
package com.qualedex.component.widget.recyclerview;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.qualedex.component.utils.DisplayUtils;

/**
 * Even space between the cells of a grid of spanCount columns, split so every column keeps the
 * same width. The first headerCount and last footerCount rows get none; includeEdge also puts the
 * space around the grid's outer edges.
 */
public class GridItemDecoration extends RecyclerView.ItemDecoration {

    private final int spanCount;
    private final int spacing;
    private final int headerCount;
    private final int footerCount;
    private final boolean includeEdge;

    public GridItemDecoration(Context context, int spanCount, int spacingDp, boolean includeEdge) {
        this(context, spanCount, spacingDp, 0, 0, includeEdge);
    }

    public GridItemDecoration(Context context, int spanCount, int spacingDp, int headerCount, int footerCount, boolean includeEdge) {
        this.spanCount = spanCount;
        // Stored in pixels, not dp.
        this.spacing = DisplayUtils.dp2px(context, spacingDp);
        this.headerCount = headerCount;
        this.footerCount = footerCount;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // The footer limit comes from state's item count, so headerCount and footerCount must
        // match the adapter.
        if (position == RecyclerView.NO_POSITION || position < headerCount
                || position >= state.getItemCount() - footerCount) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        int index = position - headerCount;
        int column = index % spanCount;
        if (includeEdge) {
            // With spanCount 3 and spacing 30, left/right come to 30/10, 20/20 and 10/30 for
            // columns 0 to 2. Each totals 40, and neighbours meet with 10+20=30.
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;
            outRect.top = index < spanCount ? spacing : 0;
            outRect.bottom = spacing;
        } else {
            // The same example without edges gives 0/20, 10/10 and 20/0, each totalling 20, with
            // 30 between neighbours.
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;
            // Only rows after the first get top space; the bottom stays zero, so no space is added
            // below the last row.
            outRect.top = index >= spanCount ? spacing : 0;
            outRect.bottom = 0;
        }
    }
}
