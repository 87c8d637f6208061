/*
 * Binds each MarketPersonalInfo row to the adapter_market_personnel layout. The base adapter
 * inflates the layout id returned here and calls the bind method for each item, which fills the
 * title and description text and picks the avatar source.
 */
package com.qualedex.application.ui.mine

import android.content.Context
import android.text.TextUtils
import cn.k3.bao66.R
import com.qualedex.application.model.MarketPersonalInfo
import com.qualedex.application.ui.base.BaseRecyclerAdapter
import com.qualedex.component.widget.recyclerview.RecyclerViewHolder

class MarketPersonnelAdapter(context: Context) :
    BaseRecyclerAdapter<MarketPersonalInfo>(context) {

    override fun onBindItemViewResId(): Int {
        return R.layout.adapter_market_personnel
    }

    override fun onBindItemViewData(viewHolder: RecyclerViewHolder, item: MarketPersonalInfo) {
        viewHolder.setText(R.id.tv_title, item.name)
        viewHolder.setText(R.id.tv_desc, item.mobile)
        // TextUtils.isEmpty is true for both null and "", so a missing avatar shows the bundled
        // default image instead of being handed to the URL loader.
        if (TextUtils.isEmpty(item.avatar))
            viewHolder.setImageResource(R.id.iv_avatar, R.mipmap.global_default)
        else
            viewHolder.setImageUrl(R.id.iv_avatar, item.avatar)
    }
}
