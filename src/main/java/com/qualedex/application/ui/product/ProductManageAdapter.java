package com.qualedex.application.ui.product;

import android.content.Context;

import cn.k3.bao66.R;

import com.qualedex.application.model.Product;
import com.qualedex.application.ui.base.BaseRecyclerAdapter;
import com.qualedex.component.widget.recyclerview.RecyclerViewHolder;

/**
 * Rows are only inflated from the layout. No item data is bound to them.
 */
public class ProductManageAdapter extends BaseRecyclerAdapter<Product> {

    public ProductManageAdapter(Context context) {
        super(context);
    }

    @Override
    protected int onBindItemViewResId() {
        return R.layout.adapter_product_manage_item;
    }

    @Override
    protected void onBindItemViewData(final RecyclerViewHolder holder, Product item) {

    }
}
