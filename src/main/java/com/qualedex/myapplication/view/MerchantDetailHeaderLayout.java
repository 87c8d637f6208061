package com.qualedex.myapplication.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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
import com.qualedex.component.imageloader.ImageLoader;
import com.qualedex.myapplication.R;
import com.qualedex.myapplication.navigation.Navigator;
import com.qualedex.myapplication.utils.AppUtils;
import com.qualedex.myapplication.model.Merchant;
import com.qualedex.myapplication.model.Notice;
import com.qualedex.myapplication.ui.dialog.ActionSheetDialog;
import com.qualedex.myapplication.ui.merchant.MerchantProductSearchActivity;
import com.qualedex.myapplication.ui.merchant.NoticeActivity;
import com.qualedex.myapplication.ui.merchant.SoldOutActivity;

import java.util.List;

/**
 * Header for a merchant detail page. onClick does nothing until setData has supplied a Merchant.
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
    private Context mContext;
    private Button btn_merchant_all_product, btn_merchant_sold_out, btn_merchant_announcement;
    private Button btn_merchant_contact, btn_merchant_navigation;

    private Merchant mMerchant;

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

    private void init(Context context) {
        mContext = context;

        LayoutInflater.from(getContext()).inflate(R.layout.layout_merchant_detail_header, this);

        iv_merchant_logo = (ImageView) findViewById(R.id.iv_merchant_logo);
        rb_merchant_level = (ImageView) findViewById(R.id.rb_merchant_level);
        tv_merchant_name = (TextView) findViewById(R.id.tv_merchant_name);
        tv_merchant_phone = (TextView) findViewById(R.id.tv_merchant_phone);
        tv_merchant_qq = (TextView) findViewById(R.id.tv_merchant_qq);
        tv_merchant_address = (TextView) findViewById(R.id.tv_merchant_address);
        tv_merchant_notice = (TextView) findViewById(R.id.tv_merchant_notice);
        layout_merchant_notice = findViewById(R.id.layout_merchant_notice);
        tg_list = (TagCloudView) findViewById(R.id.tg_list);
        btn_notice_close = (ImageView) findViewById(R.id.btn_notice_close);

        btn_merchant_all_product = (Button) findViewById(R.id.btn_merchant_all_product);
        btn_merchant_sold_out = (Button) findViewById(R.id.btn_merchant_sold_out);
        btn_merchant_announcement = (Button) findViewById(R.id.btn_merchant_announcement);
        btn_merchant_contact = (Button) findViewById(R.id.btn_merchant_contact);
        btn_merchant_navigation = (Button) findViewById(R.id.btn_merchant_navigation);

        btn_notice_close.setVisibility(View.GONE);
        btn_notice_close.setOnClickListener(this);

        btn_merchant_all_product.setOnClickListener(this);
        btn_merchant_sold_out.setOnClickListener(this);
        btn_merchant_announcement.setOnClickListener(this);
        btn_merchant_contact.setOnClickListener(this);
        btn_merchant_navigation.setOnClickListener(this);
    }

    public void setData(Merchant merchant) {
        mMerchant = merchant;

        // Glide caches both the source and the transformed image, and shows global_default while
        // loading and on failure.
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.diskCacheStrategy(DiskCacheStrategy.ALL);
        requestOptions.placeholder(R.drawable.global_default);
        requestOptions.error(R.drawable.global_default);

        // Glide.with(mContext) ties the load to that context's lifecycle.
        Glide.with(mContext).load(merchant.getAvatar()).apply(requestOptions).into(iv_merchant_logo);
        ImageLoader.display(mContext, rb_merchant_level, (Object) merchant.getLevel_pic());
        tv_merchant_name.setText(merchant.getTitle());
        // String concatenation prints a null phone or QQ as "null".
        tv_merchant_phone.setText("电话：" + merchant.getPhone());
        tv_merchant_qq.setText("Q Q：" + merchant.getQq());
        tv_merchant_address.setText(merchant.getAddress());
        tg_list.setMerchantTagList(merchant.getList_tags());
    }


    public void setNoticeData(Notice noticeData) {
        // The notice row shows only for non-empty content; a null notice or empty text hides it.
        if (noticeData != null && !TextUtils.isEmpty(noticeData.getContent())) {
            tv_merchant_notice.setText(noticeData.getContent());
            layout_merchant_notice.setVisibility(View.VISIBLE);
        } else {
            layout_merchant_notice.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        // Every button, including notice close, is ignored until setData has run.
        if (mMerchant == null) {
            return;
        }

        switch (view.getId()) {
            case R.id.btn_notice_close:
                layout_merchant_notice.setVisibility(View.GONE);
                break;
            case R.id.btn_merchant_all_product: //查看全部商品
                Intent intent = new Intent(mContext, MerchantProductSearchActivity.class);
                // The whole Merchant goes in as an extra, so it has to stay Parcelable or
                // Serializable for this putExtra to compile.
                intent.putExtra("merchant", mMerchant);
                mContext.startActivity(intent);
                break;
            case R.id.btn_merchant_sold_out: //已售商品
                intent = new Intent(mContext, SoldOutActivity.class);
                intent.putExtra("merchant_id", mMerchant.getUid());
                mContext.startActivity(intent);
                break;
            case R.id.btn_merchant_announcement: //商家公告
                intent = new Intent(getContext(), NoticeActivity.class);
                intent.putExtra("id", mMerchant.getUid());
                getContext().startActivity(intent);
                break;
            case R.id.btn_merchant_contact: //联系商家
                ActionSheetDialog actionSheetDialog = new ActionSheetDialog(getContext());
                // A null phone list leaves a sheet with only the QQ item.
                List<String> list = mMerchant.getListPhone();
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        actionSheetDialog.addItem("拨打电话:" + list.get(i), ActionSheetDialog.SheetColor.Blue,
                                new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                // The phone items are added first and in list order, so which
                                // equals the list index; the list is read again at click time.
                                PhoneUtils.dial(getContext(), mMerchant.getListPhone().get(which));
                            }
                        });
                    }
                }
                // The QQ item is always added, even when the QQ value is null or empty, and its
                // index is one past the last phone.
                actionSheetDialog.addItem("联系QQ:" + mMerchant.getQq(), ActionSheetDialog.SheetColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        // Tapping the QQ item copies the number to the clipboard; nothing is
                        // opened.
                        AppUtils.copyText(getContext(), mMerchant.getQq());
                    }
                });
                actionSheetDialog.show();
                break;
            case R.id.btn_merchant_navigation:
                // The cast needs this view's context to be an Activity; any other context throws
                // ClassCastException.
                Navigator.openNavigation((Activity) getContext(), mMerchant);
                break;
        }
    }
}
