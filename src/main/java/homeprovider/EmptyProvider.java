/*
 * Registers view type 5 with the adapter as a cell that only inflates its layout; convert binds
 * nothing, so the layout shows as it is.
 */
package homeprovider;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import cn.k3.bao66.R;

import homedata.HomeItem;

/**
 * An empty cell of the home feed (type 5).
 */
public class EmptyProvider extends BaseItemProvider<HomeItem> {

    @Override
    public int getItemViewType() {
        return 5;
    }

    @Override
    public int getLayoutId() {
        return R.layout.adapter_home_empty_item;
    }

    /**
     * Nothing is bound here, and no field of the item is read.
     */
    @Override
    public void convert(BaseViewHolder holder, HomeItem item) {
    }
}
