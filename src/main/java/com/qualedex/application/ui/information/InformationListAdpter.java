/*
 * Binds each news item in a recycler list to its row layout: the base adapter uses the layout id
 * from onBindItemViewResId, and onBindItemViewData fills one row. The picture is loaded through
 * ImageLoader with global_default as the placeholder, then the title, excerpt and creation time
 * are set, followed by a category label.
 */
package com.qualedex.application.ui.information;

import android.content.Context;
import android.widget.ImageView;

import cn.k3.bao66.R;

import com.qualedex.application.model.Information;
import com.qualedex.application.ui.base.BaseRecyclerAdapter;
import com.qualedex.component.widget.recyclerview.RecyclerViewHolder;

import com.qualedex.application.util.ImageLoader;

/**
 * @ClassName: InformationListAdpter
 * @Description: 新闻资讯adpter
 */
public class InformationListAdpter extends BaseRecyclerAdapter<Information> {

    public InformationListAdpter(Context context) {
        super(context);
    }

    @Override
    protected int onBindItemViewResId() {
        return R.layout.adapter_information_item;
    }

    @Override
    protected void onBindItemViewData(RecyclerViewHolder viewHolder, Information item) {
        ImageView imageView = viewHolder.getView(R.id.iv_img);
        ImageLoader.load(mContext, imageView, item.getPicture(), R.mipmap.global_default);

        viewHolder.setText(R.id.tv_title, item.getTitle());
        viewHolder.setText(R.id.tv_content, item.getArticle_cut());
        viewHolder.setText(R.id.tv_date, item.getCreate_time());
        // The category is joined with string concatenation, so a null category shows as the text
        // null after the prefix.
        viewHolder.setText(R.id.tv_type, "分类：" + item.getCategory());
    }
}
