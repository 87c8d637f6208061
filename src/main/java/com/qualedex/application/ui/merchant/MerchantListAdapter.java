/*
 * Binds merchant rows: logo, level image, name, tags, address, a stopped-supply flag,
 * renamed-brand notes, and either the location text or a third-party app button. When showDetails
 * is true, rows also show counts and up to three new-product images sized to fit across the
 * screen. Because row views are reused, each branch sets visibility both ways so no state carries
 * over from a previous merchant. The location button is routed to the list's child-click handler,
 * which the owning screen implements.
 */
package com.qualedex.application.ui.merchant;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.k3.bao66.R;

import com.qualedex.application.databinding.AdapterMerchantItemBinding;
import com.qualedex.application.model.Merchant;
import com.qualedex.application.util.ImageLoader;
import com.qualedex.application.view.TagCloudView;
import com.qualedex.component.widget.recyclerview.RecyclerViewHFViewAdapter;
import com.qualedex.component.widget.recyclerview.RecyclerViewHolder;

import java.util.List;

import utils.DensityUtil;

import navigation.AccountNavigator;
import navigation.Navigator;


public class MerchantListAdapter extends RecyclerViewHFViewAdapter<Merchant> {

    /**
     * Placeholder shown while the logo loads or when it has none.
     */
    private int defaultLogoRes = R.mipmap.global_default;

    /**
     * Read on every bind, so after changing it the caller must notify the adapter for visible rows
     * to update.
     */
    private boolean showDetails;

    /**
     * Fixed once per adapter. For example, on a 1080px screen at density 3, 32dp is 96px, so each
     * image is (1080 - 96) / 3 = 328px. Three images plus two 8dp gaps take 984 + 48 = 1032px.
     */
    private int imageSize = (DensityUtil.getScreenWidth() - DensityUtil.dp2px(32.0F)) / 3;
    private LinearLayout.LayoutParams firstImageParams;
    private LinearLayout.LayoutParams otherImageParams;

    public MerchantListAdapter(Context context) {
        super(context);

        // These two LayoutParams objects are shared by every row; only the second and third images
        // get the 8dp left gap.
        firstImageParams = new LinearLayout.LayoutParams(imageSize, imageSize);
        otherImageParams = new LinearLayout.LayoutParams(imageSize, imageSize);
        otherImageParams.setMargins(DensityUtil.dp2px(8.0F), 0, 0, 0);
    }

    public void setShowDetails(boolean showDetails) {
        this.showDetails = showDetails;
    }

    @Override
    protected int onBindItemViewResId() {
        return R.layout.adapter_merchant_item;
    }

    @Override
    protected void onBindItemViewData(RecyclerViewHolder holder, Merchant merchant) {
        // The binding is created again from the row view on each bind, to reach the views that the
        // holder helpers do not set.
        AdapterMerchantItemBinding binding = AdapterMerchantItemBinding.bind(holder.itemView);

        holder.setImageUrl(R.id.iv_merchant_logo, merchant.getAvatar(), defaultLogoRes);

        ImageView ratingImage = holder.getView(R.id.rb_merchant_level);
        ImageLoader.load(mContext, ratingImage, merchant.getLevel_pic());

        holder.setText(R.id.tv_merchant_name, merchant.getTitle());

        TagCloudView tagCloudView = holder.getView(R.id.tg_list);
        // The tags come from AccountNavigator, with both flags set to false.
        tagCloudView.setMerchantTagList(AccountNavigator.getMerchantTags(merchant, false, false));

        // 地址
        if (TextUtils.isEmpty(merchant.getFirstAddress())) {
            holder.setVisible(R.id.tvAddress, false);
        } else {
            holder.setVisible(R.id.tvAddress, true);
            holder.setText(R.id.tvAddress, "地址：" + merchant.getFirstAddress());
        }

        // Registered on every bind so a tap on location reaches onItemChildClick with this row's
        // position.
        bindItemChildClickListener(holder.getView(R.id.btn_location), holder);

        // An is_supply of 0 shows the stopped flag; any other value hides it.
        if (merchant.getIs_supply() == 0) {
            holder.setVisible(R.id.tvStopFlag, true);
        } else {
            holder.setVisible(R.id.tvStopFlag, false);
        }

        if (showDetails) {
            holder.setVisible(R.id.layout_data, true);
            holder.setVisible(R.id.layout_new_product, true);

            // Each stat is formatted into a string resource and parsed as HTML, so the resource
            // can style parts of the text.
            holder.setText(R.id.tv_product_num, Html.fromHtml(mContext.getString(R.string.merchant_product_num, merchant.getProductNum())));
            holder.setText(R.id.tv_active_num, Html.fromHtml(mContext.getString(R.string.merchant_active_num, merchant.getSellerNum())));
            holder.setText(R.id.tv_join_mouth, Html.fromHtml(mContext.getString(R.string.merchant_join_mouth, merchant.getEnter_time())));

            ImageView iv1 = holder.getView(R.id.iv_new_product_img1);
            ImageView iv2 = holder.getView(R.id.iv_new_product_img2);
            ImageView iv3 = holder.getView(R.id.iv_new_product_img3);
            iv1.setLayoutParams(firstImageParams);
            iv2.setLayoutParams(otherImageParams);
            iv3.setLayoutParams(otherImageParams);

            List<Merchant.NewProductBean> newProductList = merchant.getNewProduct();
            // Only the first three products are used; a list of five shows images 0 to 2.
            if (newProductList != null && newProductList.size() > 0) {
                int size = newProductList.size();
                if (size > 2) {
                    ImageLoader.load(mContext, iv1, newProductList.get(0).getIndex_image(), imageSize, imageSize, R.mipmap.global_default);
                    ImageLoader.load(mContext, iv2, newProductList.get(1).getIndex_image(), imageSize, imageSize, R.mipmap.global_default);
                    ImageLoader.load(mContext, iv3, newProductList.get(2).getIndex_image(), imageSize, imageSize, R.mipmap.global_default);
                    iv1.setVisibility(View.VISIBLE);
                    iv2.setVisibility(View.VISIBLE);
                    iv3.setVisibility(View.VISIBLE);
                } else if (size > 1) {
                    ImageLoader.load(mContext, iv1, newProductList.get(0).getIndex_image(), imageSize, imageSize, R.mipmap.global_default);
                    ImageLoader.load(mContext, iv2, newProductList.get(1).getIndex_image(), imageSize, imageSize, R.mipmap.global_default);
                    iv1.setVisibility(View.VISIBLE);
                    iv2.setVisibility(View.VISIBLE);
                    iv3.setVisibility(View.INVISIBLE);
                } else if (size > 0) {
                    ImageLoader.load(mContext, iv1, newProductList.get(0).getIndex_image(), imageSize, imageSize, R.mipmap.global_default);
                    iv1.setVisibility(View.VISIBLE);
                    iv2.setVisibility(View.INVISIBLE);
                    iv3.setVisibility(View.INVISIBLE);
                }
            } else {
                // With no new products the whole block is hidden, even in detail mode.
                holder.setVisible(R.id.layout_new_product, false);
            }

        } else {
            holder.setVisible(R.id.layout_data, false);
            holder.setVisible(R.id.layout_new_product, false);
        }

        // 品牌曾用名 商户曾用名
        if (!TextUtils.isEmpty(merchant.getHistory_brand())
                || !TextUtils.isEmpty(merchant.getHistory_title())) {
            holder.setVisible(R.id.layoutModifyTips, true);
            if (!TextUtils.isEmpty(merchant.getHistory_brand())) {
                holder.setText(R.id.tvBrandModifyTips, mContext.getString(R.string.merchant_alter_info,
                        "曾用店招简称",
                        merchant.getHistory_brand()));
                holder.setVisible(R.id.tvBrandModifyTips, true);
            } else {
                holder.setVisible(R.id.tvBrandModifyTips, false);
            }
            if (!TextUtils.isEmpty(merchant.getHistory_title())) {
                holder.setText(R.id.tvTitleModifyTips, mContext.getString(R.string.merchant_alter_info,
                        "曾用店招",
                        merchant.getHistory_title()));
                holder.setVisible(R.id.tvTitleModifyTips, true);
            } else {
                holder.setVisible(R.id.tvTitleModifyTips, false);
            }
        } else {
            holder.setVisible(R.id.layoutModifyTips, false);
        }

        // A non-empty third_app value swaps the location text for the marks layout, whose button
        // opens that app with the same value.
        if (!TextUtils.isEmpty(merchant.getThird_app())) {
            // 第三方平台商家
            binding.locationText.setVisibility(View.GONE);
            binding.xyMarksLayout.setVisibility(View.VISIBLE);
            binding.xyappButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Navigator.openThirdApp(mContext, merchant.getThird_app());
                }
            });
        } else {
            binding.locationText.setVisibility(View.VISIBLE);
            binding.xyMarksLayout.setVisibility(View.GONE);
        }
    }
}
