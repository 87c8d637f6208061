/*
 * Adds click handling to a header/footer-aware recycler adapter, so that listeners get an index
 * into mDataList rather than a raw adapter position. Each child-view click, item click and long
 * click works out that index only when the click happens. It subtracts both the adapter's own
 * header count and an externally set header count. Clicks that fall outside the data list are
 * dropped. The external count is shared, mutable state: it has to match the number of header rows
 * placed before this adapter's rows by something else, or every reported index shifts.
 */
package com.qualedex.application.ui.base;

import android.content.Context;
import android.view.View;

import com.qualedex.component.widget.recyclerview.RecyclerViewHeaderFooterAdapter;
import com.qualedex.component.widget.recyclerview.RecyclerViewHolder;

import java.util.List;

/**
 * 抽象Adapter类，使用 Android RecyclerViews 构建
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerViewHeaderFooterAdapter<T> {

    /**
     * Header rows shown ahead of this adapter's rows that this adapter does not count itself;
     * defaults to 0.
     */
    private int externalHeaderViewsCount;

    public BaseRecyclerAdapter(Context context) {
        super(context);
    }

    public BaseRecyclerAdapter(Context context, List<T> dataList) {
        super(context, dataList);
    }

    @Override
    protected void bindItemChildClickListener(View view, final RecyclerViewHolder holder) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Worked at click time, so rows moved since binding still report correctly:
                // adapter position 5, 1 own header and 2 external headers give data index 2.
                int position = holder.getAdapterPosition() - getHeaderCount() - externalHeaderViewsCount;
                // A header row, or a holder with no position (-1), yields an index outside the
                // list and is ignored.
                if (position >= 0 && position < mDataList.size()) {
                    if (mChildClickListener != null) {
                        mChildClickListener.onItemChildClick(v, position);
                    }
                }
            }
        });
    }

    @Override
    protected void bindItemViewClickListener(View view, final RecyclerViewHolder holder) {
        // Listeners are attached only if they were set before this row was bound; a listener set
        // later reaches only rows bound afterwards.
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = holder.getAdapterPosition() - getHeaderCount()  - externalHeaderViewsCount;
                    if (position >= 0 && position < mDataList.size()) {
                        mOnItemClickListener.onItemClick(v, position);
                    }
                }
            });
        }

        if (mOnItemLongClickListener != null) {
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {

                @Override
                public boolean onLongClick(View v) {
                    int position = holder.getAdapterPosition() - getHeaderCount()  - externalHeaderViewsCount;
                    if (position >= 0 && position < mDataList.size()) {
                        return mOnItemLongClickListener.onItemLongClick(v, position);
                    }
                    // Returning true consumes the long press even for an out-of-range row, so no
                    // ordinary click follows it.
                    return true;
                }
            });
        }
    }

    public int getExternalHeaderViewsCount() {
        return externalHeaderViewsCount;
    }

    /**
     * Read on every click, so a change applies at once to rows already bound.
     */
    public void setExternalHeaderViewsCount(int externalHeaderViewsCount) {
        this.externalHeaderViewsCount = externalHeaderViewsCount;
    }
}
