/*
 * Supplies the adapter_product_manage_item layout for product-management rows and casts each bound
 * item to Product before passing it to bindProduct. Any other item type fails that cast with
 * ClassCastException.
 */
package com.qualedex.myapplication.ui.adapter;

import android.content.Context;

import com.qualedex.component.widget.recyclerview.RecyclerViewHolder;
import com.qualedex.myapplication.R;
import com.qualedex.application.model.Product;
import com.qualedex.application.ui.base.BaseRecyclerAdapter;

/**
 * Adapter --- Manage
 */
public class ProductManageAdapter extends BaseRecyclerAdapter {

    public ProductManageAdapter(Context context) {
        super(context);
    }

    @Override
    protected int onBindItemViewResId() {
        return R.layout.adapter_product_manage_item;
    }

    @Override
    protected void onBindItemViewData(RecyclerViewHolder holder, Object data) {
        bindProduct(holder, (Product) data);
    }


    protected void bindProduct(RecyclerViewHolder holder, Product data) {

    }
}
