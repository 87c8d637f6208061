/*
 * Draws a quick-zone cell (view type 3) whose layout holds two included views. convert binds each
 * of them, gives the first the item's adverts and gives the second its second advert list.
 */
package homeprovider;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import cn.k3.bao66.R;

import com.qualedex.application.databinding.LayoutHomeQzItemBinding;
import com.qualedex.application.databinding.LayoutHomeQzrsItemBinding;

import homedata.HomeItem;

/**
 * A quick-zone group of the home feed (type 3): its quick-zone adverts above its hot-sale ones.
 */
public class ZoneProvider extends BaseItemProvider<HomeItem> {

    @Override
    public int getItemViewType() {
        return 3;
    }

    @Override
    public int getLayoutId() {
        return R.layout.adapter_home_zone_item;
    }

    @Override
    public void convert(BaseViewHolder holder, HomeItem item) {
        // Here the root of each binding is a view with setAdverts, so each included layout draws
        // its own list.
        LayoutHomeQzItemBinding.bind(holder.getView(R.id.qzItem)).getRoot().setAdverts(item.getAdverts());
        LayoutHomeQzrsItemBinding.bind(holder.getView(R.id.qzrsItem)).getRoot().setAdverts(item.getSecondAdverts());
    }
}
