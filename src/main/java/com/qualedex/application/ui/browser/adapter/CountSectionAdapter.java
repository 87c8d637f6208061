/*
 * Shows products grouped into titled sections, built on the sectioned recycler library. That
 * library asks for a section count and a per-section item count, then creates and binds headers
 * and items by section and item index. Each section's title fills a header row, and its products
 * fill cards sized to a three-column width. Item and "more" clicks pass the bound Product itself,
 * not a position, to an OnProductClickListener. The section list is shared state supplied through
 * setList and read on every count and bind.
 */
package com.qualedex.application.ui.browser.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.k3.bao66.R;

import com.bumptech.glide.request.RequestOptions;
import com.qualedex.application.model.Product;
import com.qualedex.application.ui.browser.viewholders.CountFooterViewHolder;
import com.qualedex.application.ui.browser.viewholders.CountHeaderViewHolder;
import com.qualedex.application.ui.browser.viewholders.CountItemViewHolder;
import com.qualedex.application.util.AppUtils;
import com.qualedex.application.util.ImageLoader;
import com.qualedex.application.widget.RoundedCornersTransformation;
import com.truizlop.sectionedrecyclerview.SectionedRecyclerViewAdapter;

import java.util.List;

import utils.DensityUtil;
import section.Section;

public class CountSectionAdapter extends SectionedRecyclerViewAdapter<CountHeaderViewHolder, CountItemViewHolder, CountFooterViewHolder> {

    protected Context context;
    private List<Section> sections;
    /**
     * Side in pixels of the square product image, worked out once from the screen width.
     */
    private int itemWidth;
    private OnProductClickListener listener;

    /**
     * Both callbacks receive the product of the clicked card.
     */
    public interface OnProductClickListener {
        void onMoreClick(Product data);

        void onItemClick(Product data);
    }

    public CountSectionAdapter(Context context) {
        this.context = context;
        int screenWidth = DensityUtil.getScreenWidth();
        int cursorItemMargin = DensityUtil.dp2px(32.0F);
        // Three columns across the screen minus 32dp of margins; for example, 1080px and 96px of
        // margins give 328px.
        itemWidth = (screenWidth - cursorItemMargin) / 3;
    }

    /**
     * Stores only the reference and notifies nothing, so the caller has to refresh the list view
     * for the change to show.
     */
    public void setList(List<Section> list) {
        this.sections = list;
    }

    public void setOnProductClickListener(OnProductClickListener listener) {
        this.listener = listener;
    }

    protected LayoutInflater getInflater() {
        return LayoutInflater.from(context);
    }

    @Override
    protected int getSectionCount() {
        // A null section list counts as no sections, so nothing else is read from it.
        return sections == null ? 0 : sections.size();
    }

    @Override
    protected int getItemCountForSection(int sectionIndex) {
        // A section whose product list is null counts as having no items.
        List<Product> dataList = sections.get(sectionIndex).getProducts();
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    protected boolean hasFooterInSection(int sectionIndex) {
        // Returns false for every section, so no footer rows are requested.
        return false;
    }

    @Override
    protected CountHeaderViewHolder onCreateSectionHeaderViewHolder(ViewGroup parent, int viewType) {
        View view = getInflater().inflate(R.layout.view_count_header, parent, false);
        return new CountHeaderViewHolder(view);
    }

    @Override
    protected CountFooterViewHolder onCreateSectionFooterViewHolder(ViewGroup parent, int viewType) {
        View view = getInflater().inflate(R.layout.view_count_footer, parent, false);
        return new CountFooterViewHolder(view);
    }

    @Override
    protected CountItemViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        // Reuses the browse-product card layout, so the ids bound below match
        // MyBrowseProductAdapter's.
        View view = getInflater().inflate(R.layout.adapter_my_browse_product, parent, false);
        return new CountItemViewHolder(context, view);
    }

    @Override
    protected void onBindSectionHeaderViewHolder(CountHeaderViewHolder holder, int sectionIndex) {
        holder.setTitle(sections.get(sectionIndex).getTitle());
    }

    @Override
    protected void onBindSectionFooterViewHolder(CountFooterViewHolder holder, int sectionIndex) {
        // The label is 1-based: section index 0 gives "Footer 1".
        holder.setTitle("Footer " + (sectionIndex + 1));
    }

    @Override
    protected void onBindItemViewHolder(CountItemViewHolder holder, int sectionIndex, int itemIndex) {
        // Final so the click listeners below capture this product; they are replaced on each bind,
        // so a recycled card reports the product it now shows.
        final Product data = sections.get(sectionIndex).getProducts().get(itemIndex);
        holder.setText(R.id.tv_name, data.getBrand() + "&" + data.getArticle_number());
        holder.setText(R.id.tv_price, AppUtils.formatPrice(data.getPrice()));

        ImageView imageView = holder.getView(R.id.iv_img);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(itemWidth, itemWidth);
        // Forces the image view to the square item size before the image loads.
        imageView.setLayoutParams(layoutParams);
        RequestOptions options = ImageLoader.createOptions(R.mipmap.global_default);
        options.transform(new RoundedCornersTransformation(8, 0, RoundedCornersTransformation.CornerType.TOP));
        options.override(itemWidth, itemWidth);
        ImageLoader.load(context, imageView, data.getIndex_image(), options);

        holder.getView(R.id.iv_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is checked at click time, so it may be set after rows are bound,
                // and clicks before then are ignored.
                if (listener != null) {
                    listener.onMoreClick(data);
                }
            }
        });
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(data);
                }
            }
        });
    }
}
