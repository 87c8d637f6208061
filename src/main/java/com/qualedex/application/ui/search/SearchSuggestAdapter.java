/*
 * Binds search suggestions into a RecyclerView list, one row per Suggest from the suggest item
 * layout, showing only its name.
 */
package com.qualedex.application.ui.search;

import android.content.Context;

import cn.k3.bao66.R;

import com.qualedex.application.model.Suggest;
import com.qualedex.application.ui.base.BaseRecyclerAdapter;
import com.qualedex.component.widget.recyclerview.RecyclerViewHolder;

public class SearchSuggestAdapter extends BaseRecyclerAdapter<Suggest> {

    public SearchSuggestAdapter(Context context) {
        super(context);
    }

    @Override
    protected int onBindItemViewResId() {
        return R.layout.adapter_search_suggest_item;
    }

    @Override
    protected void onBindItemViewData(RecyclerViewHolder holder, Suggest entity) {
        // The row shows the suggestion's name only; no other Suggest data is bound.
        holder.setText(R.id.tv_content, entity.getName());
    }
}
