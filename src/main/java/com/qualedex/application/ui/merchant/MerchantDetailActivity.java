/*
 * Shows one merchant's page: a header with follow and QR-code buttons, and a five-page ViewPager2
 * whose tabs are labelled from TAB_TITLES. The merchant comes in through the intent. If it already
 * has a title, it is shown at once. Three independent requests then fill in the details, the
 * newest notice and the category list. The category list and the category fragment can arrive in
 * either order. Whichever comes second is handed to the first, through the fields categories and
 * categoryFragment.
 */
package com.qualedex.application.ui.merchant;

import api.FollowRequest;
import api.MerchantCategoryRequest;
import api.MerchantDetailRequest;
import api.NoticeListRequest;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import cn.k3.bao66.R;

import com.google.android.material.tabs.TabLayoutMediator;
import com.qualedex.application.K3Application;
import com.qualedex.application.databinding.ActivityMerchantDetailBinding;
import com.qualedex.application.model.KeyValue;
import com.qualedex.application.model.Merchant;
import com.qualedex.application.model.Notice;
import com.qualedex.application.model.NoticeGroup;
import com.qualedex.application.ui.base.BaseActivity;
import com.qualedex.application.view.MerchantDetailHeaderLayout;

import java.util.ArrayList;
import java.util.List;

import http.HttpRequest;
import http.RequestCallback;

import navigation.Navigator;

/**
 * A merchant's page: its header and the tabs products, categories, sold out, notices and profile.
 * Extra "merchant" (Merchant; its uid is enough, the rest is loaded).
 */
public class MerchantDetailActivity extends BaseActivity {

    /**
     * The order here is the pager order. TAB_TITLES.length also sets the page count, so a title
     * must be added together with a matching case in createFragment.
     */
    private static final String[] TAB_TITLES = {"全部商品", "分类", "已下架", "公告", "商家信息"};

    /**
     * These indexes must match the positions of their titles in TAB_TITLES and the cases in
     * createFragment.
     */
    private static final int TAB_PRODUCTS = 0;
    private static final int TAB_SOLD_OUT = 2;
    private static final int TAB_NOTICES = 3;

    private ActivityMerchantDetailBinding binding;

    private Merchant merchant;

    private MerchantProductCategoryFragment categoryFragment;
    /**
     * Stays null until the category request succeeds. A null response is stored as an empty list,
     * so non-null means the categories have been loaded.
     */
    private List<KeyValue> categories;

    @Override
    protected void initData() {
        // Every later step reads merchant.getUid(), so the screen closes when no merchant was
        // passed.
        merchant = (Merchant) getIntent().getSerializableExtra("merchant");
        if (merchant == null) {
            finish();
        }
    }

    @Override
    protected int onBindLayoutResId() {
        return 0;
    }

    @Override
    protected void initView() {
        // The layout id above is 0 because the view binding supplies the content view here
        // instead.
        binding = ActivityMerchantDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setToolbarTitle(merchant.getTitle());

        binding.btnFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleFollow();
            }
        });
        binding.btnQrCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openQrCode();
            }
        });
        // Only the sold-out and announcement buttons have their own pages. Any other header button
        // goes to the products page.
        binding.headerLayout.setOnTabClickListener(new MerchantDetailHeaderLayout.OnTabClickListener() {
            @Override
            public void onTabClick(int buttonId) {
                if (buttonId == R.id.btn_merchant_sold_out) {
                    binding.viewPager.setCurrentItem(TAB_SOLD_OUT);
                } else if (buttonId == R.id.btn_merchant_announcement) {
                    binding.viewPager.setCurrentItem(TAB_NOTICES);
                } else {
                    binding.viewPager.setCurrentItem(TAB_PRODUCTS);
                }
            }
        });

        binding.viewPager.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                String uid = merchant.getUid();
                switch (position) {
                    case 1:
                        categoryFragment = MerchantProductCategoryFragment.newInstance(uid);
                        if (categories != null) {
                            categoryFragment.setCategories(categories);
                        }
                        return categoryFragment;
                    case 2:
                        return MerchantSoldOutProductListFragment.newInstance(uid);
                    case 3:
                        return MerchantNoticeFragment.newInstance(uid);
                    case 4:
                        return MerchantProfileFragment.newInstance(uid);
                    default:
                        // Position 0, and any position not listed, shows all of the merchant's
                        // products with a null second argument.
                        return MerchantProductListFragment.newInstance(uid, null);
                }
            }

            @Override
            public int getItemCount() {
                return TAB_TITLES.length;
            }
        });
        // Tab labels come from TAB_TITLES by position. They line up with the pages because
        // getItemCount uses the same array.
        new TabLayoutMediator(binding.tabLayout, binding.viewPager,
                (tab, position) -> tab.setText(TAB_TITLES[position])).attach();

        // A merchant handed over from a list already shows; the detail request completes it.
        if (merchant.getTitle() != null) {
            bindMerchant();
        }
    }

    @Override
    protected void initLoad() {
        // The three requests do not depend on each other, and each one fills its own part of the
        // screen.
        requestMerchant();
        requestLatestNotice();
        requestCategories();
    }

    public Merchant getMerchant() {
        return merchant;
    }

    private void bindMerchant() {
        binding.toolbarCenterTitle.setText(merchant.getTitle());
        binding.headerLayout.setData(merchant);
        // The button text and its selected state both follow isFollow. They are refreshed here
        // after every detail load and after every follow change.
        binding.btnFollow.setText(merchant.isFollow() ? R.string.label_followed : R.string.label_follow);
        binding.btnFollow.setSelected(merchant.isFollow());
    }

    private void requestMerchant() {
        HttpRequest<Merchant> request = new MerchantDetailRequest(merchant.getUid());
        request.setCallback(new RequestCallback<Merchant>() {
            @Override
            public void onSuccess(Merchant data) {
                // A null response keeps the merchant that was passed in, so the screen still shows
                // what it had.
                if (data != null) {
                    merchant = data;
                    bindMerchant();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                showToast(msg);
            }
        });
        request.execute(this);
    }

    /**
     * The newest notice shows in the header.
     */
    private void requestLatestNotice() {
        // Only page 1 is requested, and its first entry is taken as the newest notice. A null or
        // empty result passes null to the header.
        HttpRequest<NoticeGroup<Notice>> request = new NoticeListRequest(merchant.getUid(), 1);
        request.setCallback(new RequestCallback<NoticeGroup<Notice>>() {
            @Override
            public void onSuccess(NoticeGroup<Notice> data) {
                List<Notice> list = data == null ? null : data.getList();
                binding.headerLayout.setNoticeData(list == null || list.isEmpty() ? null : list.get(0));
            }

            // A failure is ignored, so the header simply keeps whatever notice it had.
            @Override
            public void onFailure(int code, String msg) {
            }
        });
        request.execute(this);
    }

    private void requestCategories() {
        HttpRequest<List<KeyValue>> request = new MerchantCategoryRequest(merchant.getUid());
        request.setCallback(new RequestCallback<List<KeyValue>>() {
            @Override
            public void onSuccess(List<KeyValue> data) {
                // A null response becomes an empty list, so the category fragment always receives
                // a list.
                categories = data == null ? new ArrayList<KeyValue>() : data;
                if (categoryFragment != null) {
                    categoryFragment.setCategories(categories);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
            }
        });
        request.execute(this);
    }

    /**
     * Follows or unfollows the merchant (login first); the server keeps the followed list.
     */
    private void toggleFollow() {
        if (!K3Application.getInstance().getUserManager().isLogin()) {
            Navigator.toLogin(getActivity());
            return;
        }
        // 1 follows and -1 unfollows. For example, a merchant with isFollow() true sends -1, and
        // on success setFollow(false) runs.
        final int status = merchant.isFollow() ? -1 : 1;
        HttpRequest<String> request = new FollowRequest(merchant.getUid(), status);
        request.setCallback(new RequestCallback<String>() {
            @Override
            public void onSuccess(String data) {
                // The local flag changes only after the server succeeds. On failure the button
                // keeps its old state and the message is shown.
                merchant.setFollow(status == 1);
                bindMerchant();
                showToast(status == 1 ? "关注成功" : "已取消关注");
            }

            @Override
            public void onFailure(int code, String msg) {
                showToast(msg);
            }
        });
        request.startWithLoading(this);
    }

    private void openQrCode() {
        Intent intent = new Intent(this, MerchantQrCodeActivity.class);
        // The merchant's title goes along with the QR code so the code screen can show it.
        intent.putExtra("title", merchant.getTitle());
        // The merchant's code reads back as this merchant when scanned in the app.
        intent.putExtra("qrCodeValue", "merchant:" + merchant.getUid());
        startActivity(intent);
    }
}
