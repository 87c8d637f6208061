package com.qualedex.application.util

import android.content.Context
import android.widget.TextView
import cn.k3.bao66.R
import com.qualedex.component.widget.flowview.BaseFlowAdapter
import com.qualedex.component.widget.flowview.TagFlowView
import com.qualedex.component.widget.listview.ListViewHolder

/**
 * Shows a product's tags as wrapping rows of labels (adapter_product_support_tag_item).
 */
class TagViewHelper {

    companion object {
        /**
         * maxCount 0 shows every tag; a larger value shows at most that many.
         */
        fun bindTags(tagFlowView: TagFlowView, tags: ArrayList<String>, maxCount: Int) {
            val shown = if (maxCount > 0 && tags.size > maxCount) tags.subList(0, maxCount) else tags
            tagFlowView.setAdapter(TagAdapter(tagFlowView.context, shown))
        }
    }

    private class TagAdapter(context: Context, tags: List<String>) : BaseFlowAdapter<String>(context, tags) {

        override fun onBindItemViewResId(): Int = R.layout.adapter_product_support_tag_item

        override fun onBindItemViewData(holder: ListViewHolder, item: String) {
            (holder.convertView as TextView).text = item
        }
    }
}
