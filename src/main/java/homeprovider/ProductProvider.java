package homeprovider;

import android.widget.ImageView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import cn.k3.bao66.R;

import com.qualedex.application.K3Application;
import com.qualedex.application.model.Product;
import com.qualedex.application.util.AppUtils;
import com.qualedex.application.util.ImageLoader;

import homedata.HomeItem;

/**
 * A product cell of the home feed (type 1): picture, brand, article number, price and the follow
 * button (R.id.btn_follow, reported as the adapter's child click).
 */
public class ProductProvider extends BaseItemProvider<HomeItem> {

    @Override
    public int getItemViewType() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.adapter_home_product_item;
    }

    @Override
    public void convert(BaseViewHolder holder, HomeItem item) {
        Product product = item.getProduct();
        // A follow changed on another screen is in the follow cache; 0 keeps the product's own flag.
        int followStatus = K3Application.getInstance().getFollowCache().getFollowStatus(product.getId());
        if (followStatus != 0) {
            product.setFollow(followStatus == 1);
        }
        ImageView picture = holder.getView(R.id.iv_product);
        ImageLoader.load(getContext(), picture, product.getIndex_image(), R.mipmap.global_default);
        holder.setText(R.id.tv_brand, product.getBrand());
        holder.setText(R.id.tv_article_number, product.getArticle_number());
        holder.setText(R.id.tv_price, AppUtils.formatPrice(product.getPrice()));
        holder.setText(R.id.btn_follow, product.isFollow() ? R.string.label_unfollow : R.string.label_follow);
    }
}
