/*
 * Shows a merchant's logo, level image, name, phone, QQ, address, tags and an optional notice.
 * init inflates the layout into this view and registers the view itself as the click listener of
 * every button, so all clicks meet in onClick. setData fills the fields and keeps the Merchant
 * that onClick reads, while setNoticeData only toggles the notice block and can be called
 * separately. The contact button builds an action sheet from the merchant's phone and QQ, and the
 * navigation button hands the merchant to a location screen.
 */
package com.qualedex.application.view;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.qualedex.component.utils.PhoneUtils;
import com.qualedex.application.util.ImageLoader;
import cn.k3.bao66.R;
import navigation.AccountNavigator;
import navigation.Navigator;
import utils.DensityUtil;
import com.qualedex.application.model.Merchant;
import com.qualedex.application.model.Notice;
import com.qualedex.application.ui.dialog.ActionSheetDialog;

import java.util.Arrays;
import java.util.List;

/**
 * Header for a merchant detail page. onClick does nothing until setData has supplied a Merchant.
 * The products, sold-out and notice buttons go to the host's tabs of those, through
 * OnTabClickListener.
 */
public class MerchantDetailHeaderLayout extends RelativeLayout implements View.OnClickListener {

    private ImageView iv_merchant_logo, btn_notice_close;
    private ImageView rb_merchant_level;
    private TextView tv_merchant_name;
    private TextView tv_merchant_phone;
    private TextView tv_merchant_qq;
    private TextView tv_merchant_address;
    private TextView tv_merchant_notice;
    private View layout_merchant_notice;
    private TagCloudView tg_list;
    /**
     * Kept from the constructor and used as the Glide and ImageLoader context in setData.
     */
    private Context mContext;
    private Button btn_merchant_all_product, btn_merchant_sold_out, btn_merchant_announcement;
    private Button btn_merchant_contact, btn_merchant_navigation;

    /**
     * Set by setData and read again on every click, so the contact and navigation actions use
     * whichever merchant was passed last.
     */
    private Merchant mMerchant;
    /**
     * Optional; while it is null, the three tab buttons do nothing.
     */
    private OnTabClickListener mOnTabClickListener;

    public interface OnTabClickListener {
        /**
         * buttonId: R.id.btn_merchant_all_product, btn_merchant_sold_out or
         * btn_merchant_announcement.
         */
        void onTabClick(int buttonId);
    }

    public MerchantDetailHeaderLayout(Context context) {
        super(context);
        init(context);
    }

    public MerchantDetailHeaderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MerchantDetailHeaderLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        init(context);
    }

    /**
     * Shared by all three constructors. findViewById works right after inflate because the layout
     * is attached to this view as its root.
     */
    private void init(Context context) {
        mContext = context;

        LayoutInflater.from(getContext()).inflate(R.layout.layout_merchant_detail_header, this);

        iv_merchant_logo = findViewById(R.id.iv_merchant_logo);
        rb_merchant_level = findViewById(R.id.rb_merchant_level);
        tv_merchant_name = findViewById(R.id.tv_merchant_name);
        tv_merchant_phone = findViewById(R.id.tv_merchant_phone);
        tv_merchant_qq = findViewById(R.id.tv_merchant_qq);
        tv_merchant_address = findViewById(R.id.tv_merchant_address);
        tv_merchant_notice = findViewById(R.id.tv_merchant_notice);
        layout_merchant_notice = findViewById(R.id.layout_merchant_notice);
        tg_list = findViewById(R.id.tg_list);
        btn_notice_close = findViewById(R.id.btn_notice_close);

        btn_merchant_all_product = findViewById(R.id.btn_merchant_all_product);
        btn_merchant_sold_out = findViewById(R.id.btn_merchant_sold_out);
        btn_merchant_announcement = findViewById(R.id.btn_merchant_announcement);
        btn_merchant_contact = findViewById(R.id.btn_merchant_contact);
        btn_merchant_navigation = findViewById(R.id.btn_merchant_navigation);

        // The close button starts hidden, and this class never makes it visible.
        btn_notice_close.setVisibility(View.GONE);
        btn_notice_close.setOnClickListener(this);

        btn_merchant_all_product.setOnClickListener(this);
        btn_merchant_sold_out.setOnClickListener(this);
        btn_merchant_announcement.setOnClickListener(this);
        btn_merchant_contact.setOnClickListener(this);
        btn_merchant_navigation.setOnClickListener(this);
    }

    /**
     * merchant must not be null, since each field is read from it directly.
     */
    public void setData(Merchant merchant) {
        mMerchant = merchant;

        // The logo is cached on disk in all forms and shows global_default both while loading and
        // when loading fails.
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.diskCacheStrategy(DiskCacheStrategy.ALL);
        requestOptions.placeholder(R.drawable.global_default);
        requestOptions.error(R.drawable.global_default);

        Glide.with(mContext).load(merchant.getAvatar()).apply(requestOptions).into(iv_merchant_logo);
        ImageLoader.load(mContext, rb_merchant_level, merchant.getLevel_pic());
        tv_merchant_name.setText(merchant.getTitle());
        tv_merchant_phone.setText("电话：" + merchant.getPhone());
        tv_merchant_qq.setText("Q Q：" + merchant.getQq());
        tv_merchant_address.setText(merchant.getFirstAddress());
        // The two false flags are passed to AccountNavigator.getMerchantTags as they are, and the
        // resulting list goes to the tag cloud.
        tg_list.setMerchantTagList(AccountNavigator.getMerchantTags(merchant, false, false));
    }


    /**
     * Holds a single listener: a later call replaces the earlier one, and null turns tab
     * forwarding off.
     */
    public void setOnTabClickListener(OnTabClickListener listener) {
        mOnTabClickListener = listener;
    }

    public void setNoticeData(Notice noticeData) {
        // A null notice, or one with null or empty content, hides the whole notice block;
        // otherwise the text is set and the block is made visible.
        if (noticeData != null && !TextUtils.isEmpty(noticeData.getContent())) {
            tv_merchant_notice.setText(noticeData.getContent());
            layout_merchant_notice.setVisibility(View.VISIBLE);
        } else {
            layout_merchant_notice.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        if (mMerchant == null) {
            return;
        }

        switch (view.getId()) {
            case R.id.btn_notice_close:
                layout_merchant_notice.setVisibility(View.GONE);
                break;
            case R.id.btn_merchant_all_product: //查看全部商品
            case R.id.btn_merchant_sold_out: //已售商品
            case R.id.btn_merchant_announcement: //商家公告
                // These are tabs of the host now: its products, sold-out and notice pages.
                if (mOnTabClickListener != null) {
                    mOnTabClickListener.onTabClick(view.getId());
                }
                break;
            case R.id.btn_merchant_contact: //联系商家
                ActionSheetDialog actionSheetDialog = new ActionSheetDialog(getContext());
                // A null phone list leaves a sheet with only the QQ item.
                // The phone field may hold several numbers separated by commas.
                final List<String> list = TextUtils.isEmpty(mMerchant.getPhone()) ? null : Arrays.asList(mMerchant.getPhone().split(","));
                if (list != null) {
                    // For a phone value of "111,222" the split gives two entries and so two call
                    // items. String.split drops trailing empty parts, so "111," gives one entry,
                    // but "111,,222" keeps an empty middle entry.
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        actionSheetDialog.addColoredItem("拨打电话:" + list.get(i), ActionSheetDialog.SheetItemColor.Blue,
                                new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                // The number is looked up by the index the sheet passes in. That
                                // matches the loop's i only if the index is the item's position:
                                // phone items are added first, at positions 0 to size-1, before
                                // the QQ item.
                                PhoneUtils.dial(getContext(), list.get(which));
                            }
                        });
                    }
                }
                actionSheetDialog.addColoredItem("联系QQ:" + mMerchant.getQq(), ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        // The QQ item copies the number rather than opening anything; getQq is
                        // read again at click time from the stored merchant.
                        DensityUtil.copyToClipboard(mMerchant.getQq());
                    }
                });
                actionSheetDialog.show();
                break;
            case R.id.btn_merchant_navigation:
                // The cast requires this view to be created with an Activity as its context; any
                // other Context throws ClassCastException here.
                Navigator.toMerchantLocation((Activity) getContext(), mMerchant);
                break;
        }
    }
}
