/*
 * Draws a banner row cell (view type 2). For each advert it builds a cropped ImageView three
 * quarters of the screen wide at a 2.7:1 ratio, adds it to the row's container and loads its
 * picture. Tapping an image logs an analytics event and passes the advert's redirect type,
 * redirect value and URL to the navigator.
 */
package homeprovider;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import cn.k3.bao66.R;

import com.qualedex.application.model.Advert;
import com.qualedex.application.util.Analytics;
import com.qualedex.application.util.ImageLoader;

import homedata.HomeItem;
import navigation.Navigator;
import utils.DensityUtil;

/**
 * A banner row of the home feed (type 2): its adverts side by side in a strip that scrolls
 * sideways; a tap follows the advert's redirect.
 */
public class BannerProvider extends BaseItemProvider<HomeItem> {

    @Override
    public int getItemViewType() {
        return 2;
    }

    @Override
    public int getLayoutId() {
        return R.layout.adapter_home_banner_item;
    }

    @Override
    public void convert(BaseViewHolder holder, HomeItem item) {
        LinearLayout container = holder.getView(R.id.banner_container);
        // Holders are reused, so the images of a row bound earlier are cleared before this row's
        // images are added.
        container.removeAllViews();
        // Each banner is 3/4 of the screen wide at the 2.7:1 ratio of the header banner.
        int width = DensityUtil.getScreenWidth() * 3 / 4;
        int margin = DensityUtil.dp2px(4);
        // An empty advert list leaves an empty strip.
        for (final Advert advert : item.getAdverts()) {
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setContentDescription(advert.getTitle());
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Analytics.onEvent(getContext(), "indexbanner");
                    Navigator.toRedirect((Activity) getContext(), advert.getRedirect_type(), advert.getRedirect_value(), advert.getUrl());
                }
            });
            // The height comes from the width: on a screen 1080 px wide, width = 810 and height =
            // (int)(810 / 2.7) = 300.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(width, (int) (width / 2.7f));
            lp.setMargins(margin, margin, margin, margin);
            container.addView(imageView, lp);
            ImageLoader.load(getContext(), imageView, advert.getPicture());
        }
    }
}
