/*
 * Places the base adapter's data rows between a list of header views and a list of footer views.
 * getItemCount adds all three counts. getItemViewType gives every header and footer its own type,
 * so onCreateViewHolder can wrap that exact View. Data rows get the base type and are created,
 * click-bound and bound by the superclass, with the position shifted down by the header count.
 * Header and footer holders are never bound and get no click listeners.
 */
package com.qualedex.component.widget.recyclerview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerViewAdapter with header views above the data rows and footer views below them. Adapter
 * positions count the headers; data positions (getItem, click listeners) do not. In a grid, each
 * header and footer takes a whole row.
 */
public abstract class RecyclerViewHeaderFooterAdapter<T> extends RecyclerViewAdapter<T> {

    /**
     * A header's type is 100000 plus its index and a footer's is 200000 plus its index, so data
     * row types must stay below 100000.
     */
    private static final int TYPE_HEADER = 100000;
    private static final int TYPE_FOOTER = 200000;

    private final List<View> mHeaderViews = new ArrayList<>();
    private final List<View> mFooterViews = new ArrayList<>();

    public RecyclerViewHeaderFooterAdapter(Context context) {
        super(context);
    }

    public RecyclerViewHeaderFooterAdapter(Context context, List<T> dataList) {
        super(context, dataList);
    }

    public void addHeaderView(View view) {
        mHeaderViews.add(view);
        // A full refresh, because inserting a header shifts every data position by one.
        notifyDataSetChanged();
    }

    public void addFooterView(View view) {
        mFooterViews.add(view);
        notifyDataSetChanged();
    }

    public int getHeaderCount() {
        return mHeaderViews.size();
    }

    public int getFooterCount() {
        return mFooterViews.size();
    }

    private boolean isHeaderOrFooter(int position) {
        // E.g. with 2 headers, 5 items and 1 footer, positions 0 to 1 are headers, 2 to 6 are data
        // and 7 is the footer.
        return position < getHeaderCount() || position >= getHeaderCount() + getDataCount();
    }

    @Override
    public int getItemCount() {
        return getHeaderCount() + getDataCount() + getFooterCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (position < getHeaderCount()) {
            return TYPE_HEADER + position;
        }
        // Negative while still inside the data rows; in the example, position 7 gives 7-2-5 = 0,
        // the first footer.
        int footerIndex = position - getHeaderCount() - getDataCount();
        if (footerIndex >= 0) {
            return TYPE_FOOTER + footerIndex;
        }
        // The data position is passed, so a subclass's per-item type sees the same index as
        // getItem.
        return super.getItemViewType(position - getHeaderCount());
    }

    @NonNull
    @Override
    public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Footers are checked first because every footer type is also at least TYPE_HEADER.
        if (viewType >= TYPE_FOOTER && viewType - TYPE_FOOTER < mFooterViews.size()) {
            return new RecyclerViewHolder(parent.getContext(), mFooterViews.get(viewType - TYPE_FOOTER));
        }
        if (viewType >= TYPE_HEADER && viewType - TYPE_HEADER < mHeaderViews.size()) {
            return new RecyclerViewHolder(parent.getContext(), mHeaderViews.get(viewType - TYPE_HEADER));
        }
        // Data rows are inflated and given click listeners by the superclass.
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerViewHolder holder, int position) {
        if (!isHeaderOrFooter(position)) {
            // The superclass stores this data position in the holder, and clicks report it.
            super.onBindViewHolder(holder, position - getHeaderCount());
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Only a GridLayoutManager that is already set when the adapter attaches is adjusted here.
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = (GridLayoutManager) layoutManager;
            // The previous lookup is kept and still answers for data rows, which it receives by
            // adapter position.
            final GridLayoutManager.SpanSizeLookup lookup = gridManager.getSpanSizeLookup();
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (isHeaderOrFooter(position)) {
                        // Headers and footers span every column, so each takes a whole row.
                        return gridManager.getSpanCount();
                    }
                    return lookup.getSpanSize(position);
                }
            });
        }
    }
}
