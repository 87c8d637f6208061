/*
 * Binds each stock SKU row to adapter_kucun_skus_item, taking its list at construction. The count
 * is shown followed by the unit character 双, and the price is prefixed with ￥ after passing
 * through AppUtils.formatPrice.
 */
package com.qualedex.application.ui.product

import android.content.Context
import cn.k3.bao66.R
import com.qualedex.application.model.ProductKucunSkus
import com.qualedex.application.ui.base.BaseRecyclerAdapter
import com.qualedex.component.widget.recyclerview.RecyclerViewHolder
import com.qualedex.application.util.AppUtils

class KucunSkusAdapter(context: Context, data: List<ProductKucunSkus>) : BaseRecyclerAdapter<ProductKucunSkus>(context, data) {

    override fun onBindItemViewResId(): Int {
        return R.layout.adapter_kucun_skus_item
    }

    override fun onBindItemViewData(holder: RecyclerViewHolder, item: ProductKucunSkus) {
        holder.setText(R.id.tv_num, item.num.toString() + "双")
        holder.setText(R.id.tv_price, "￥" + AppUtils.formatPrice(item.price))
    }
}
