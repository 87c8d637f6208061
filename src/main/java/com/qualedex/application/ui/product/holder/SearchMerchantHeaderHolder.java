/*
 * Fills a merchant summary row from the Merchant inside a MerchantItem: logo, level picture, name,
 * tags, address, stop-supply flag and notes on former names. Taps open the merchant detail, the
 * location screen or a third-party app. A merchant with a third-party app shows that app's button
 * in place of the location button. The data and new-product sections are always hidden.
 */
package com.qualedex.application.ui.product.holder;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import cn.k3.bao66.R;

import com.qualedex.application.model.Merchant;
import com.qualedex.application.util.ImageLoader;
import com.qualedex.application.view.TagCloudView;
import com.qualedex.component.annotation.LayoutRes;
import com.qualedex.component.widget.recyclerview.HeaderFooterViewHolder;

import entity.MerchantItem;

import navigation.AccountNavigator;
import navigation.Navigator;

@LayoutRes(resId = R.layout.adapter_merchant_item)
public class SearchMerchantHeaderHolder extends HeaderFooterViewHolder<MerchantItem> {

    /**
     * Kept for navigation and string lookups; the tap on the row casts it to Activity.
     */
    private Context context;

    public SearchMerchantHeaderHolder(Context context, View itemView) {
        super(context, itemView);
        this.context = context;
    }

    @Override
    public void onBind(MerchantItem object) {
        final Merchant merchant = object.getMerchant();
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The context must be an Activity, or this cast fails when the row is tapped.
                Navigator.toMerchantDetail((Activity) context, merchant);
            }
        });

        setImageUrl(R.id.iv_merchant_logo, merchant.getAvatar(), R.mipmap.global_default);

        ImageView shopLevelImageView = getView(R.id.rb_merchant_level);
        ImageLoader.load(context, shopLevelImageView, merchant.getLevel_pic());
        setText(R.id.tv_merchant_name, merchant.getTitle());

        TagCloudView tagCloudView = getView(R.id.tg_list);
        tagCloudView.setMerchantTagList(AccountNavigator.getMerchantTags(merchant, false, false));

        // 商家地址信息显示
        if (TextUtils.isEmpty(merchant.getFirstAddress())) {
            // Visibility is set on both branches because a rebound holder may still show the
            // previous merchant's state.
            setVisible(R.id.tvAddress, false);
        } else {
            setVisible(R.id.tvAddress, true);
            setText(R.id.tvAddress, "地址：" + merchant.getFirstAddress());
        }

        getView(R.id.btn_location).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigator.toMerchantLocation(context, merchant);
            }
        });

        // An is_supply value of 0 shows the stop flag; any other value hides it.
        if (merchant.getIs_supply() == 0) {
            setVisible(R.id.tvStopFlag, true);
        } else {
            setVisible(R.id.tvStopFlag, false);
        }

        // 品牌及店名曾用名提示
        if (TextUtils.isEmpty(merchant.getHistory_brand()) && TextUtils.isEmpty(merchant.getHistory_title())) {
            // With neither former value the whole block is hidden. Otherwise each line is shown
            // only for a non-empty value, formatted by merchant_alter_info from a label and the
            // old value.
            setVisible(R.id.layoutModifyTips, false);
        } else {
            setVisible(R.id.layoutModifyTips, true);
            if (!TextUtils.isEmpty(merchant.getHistory_brand())) {
                setText(R.id.tvBrandModifyTips, context.getString(R.string.merchant_alter_info, "曾用店招简称", merchant.getHistory_brand()));
                setVisible(R.id.tvBrandModifyTips, true);
            } else {
                setVisible(R.id.tvBrandModifyTips, false);
            }
            if (!TextUtils.isEmpty(merchant.getHistory_title())) {
                setText(R.id.tvTitleModifyTips, context.getString(R.string.merchant_alter_info, "曾用店招", merchant.getHistory_title()));
                setVisible(R.id.tvTitleModifyTips, true);
            } else {
                setVisible(R.id.tvTitleModifyTips, false);
            }
        }

        // 小y标签展示
        if (!TextUtils.isEmpty(merchant.getThird_app())) {
            // A non-empty third_app hides the location button and shows the third-party block,
            // whose button opens that app.
            setVisible(R.id.btn_location, false);
            setVisible(R.id.layout_xy_marks, true);
            getView(R.id.btn_xyapp).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Navigator.openThirdApp(context, merchant.getThird_app());
                }
            });
        } else {
            setVisible(R.id.btn_location, true);
            setVisible(R.id.layout_xy_marks, false);

        }

        // These two sections are hidden in this row whatever the merchant data is.
        setVisible(R.id.layout_data, false);
        setVisible(R.id.layout_new_product, false);
    }
}
