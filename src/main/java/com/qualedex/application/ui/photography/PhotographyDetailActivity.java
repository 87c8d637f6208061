/*
 * Loads one photographer by uid and lays out the detail page once the data arrives. initView
 * inflates the binding and wires the contact button. initLoad sends PhotographyDetailRequest with
 * a loading indicator, then keeps the result in photography and calls showPhotography, or toasts
 * the failure message. showPhotography fills the toolbar and logo, builds the intro HTML, and only
 * then attaches the three-tab pager.
 */
package com.qualedex.application.ui.photography;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import cn.k3.bao66.R;

import com.google.android.material.tabs.TabLayoutMediator;
import com.qualedex.application.databinding.ActivityPhotographyDetailBinding;
import com.qualedex.application.model.Photography;
import com.qualedex.application.ui.base.BaseActivity;
import com.qualedex.application.util.AppUtils;
import com.qualedex.application.util.ImageLoader;

import api.PhotographyDetailRequest;

import http.RequestCallback;

/**
 * A photographer's detail ("uid" extra): logo, name, certification and contact, with the tabs
 * intro, services and notices.
 */
public class PhotographyDetailActivity extends BaseActivity {

    private static final String[] TABS = {"简介", "服务", "动态"};

    private ActivityPhotographyDetailBinding binding;
    private String uid;
    /**
     * Null until the request succeeds; the contact button does nothing until then, and it also
     * does nothing when the phone is empty.
     */
    private Photography photography;

    @Override
    protected void initData() {
        uid = getIntent().getStringExtra("uid");
    }

    @Override
    protected int onBindLayoutResId() {
        return 0;
    }

    @Override
    protected void initView() {
        binding = ActivityPhotographyDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setToolbarTitle("");
        binding.btnContact.setOnClickListener(v -> {
            if (photography != null && !TextUtils.isEmpty(photography.getPhone())) {
                // The phone field may hold several numbers joined by commas, so "a,b" gives the
                // dialog two entries.
                AppUtils.showContactDialog(this, photography.getPhone().split(","), photography.getQq());
            }
        });
    }

    @Override
    protected void initLoad() {
        PhotographyDetailRequest request = new PhotographyDetailRequest(uid);
        request.setCallback(new RequestCallback<Photography>() {
            @Override
            public void onSuccess(Photography result) {
                photography = result;
                showPhotography();
            }

            @Override
            public void onFailure(int code, String msg) {
                showToast(msg);
            }
        });
        request.startWithLoading(this);
    }

    private void showPhotography() {
        binding.toolbarCenterTitle.setText(photography.getTitle());
        // Certified type "1" shows the certified tag.
        binding.toolbarTag.setVisibility("1".equals(photography.getCertified_type()) ? View.VISIBLE : View.GONE);
        ImageLoader.load(this, binding.ivLogo, photography.getAvatar(), R.mipmap.global_default);
        // Each value is HTML-escaped before it goes into the markup. String.valueOf turns a null
        // address, phone or QQ into the text "null" instead of failing.
        final String intro = "<p>" + TextUtils.htmlEncode(photography.getTitle()) + "</p><p>地址："
                + TextUtils.htmlEncode(String.valueOf(photography.getAddress())) + "</p><p>电话："
                + TextUtils.htmlEncode(String.valueOf(photography.getPhone())) + "</p><p>QQ："
                + TextUtils.htmlEncode(String.valueOf(photography.getQq())) + "</p>";
        // The pager is set only here, after loading, because the intro tab needs the loaded text.
        // Position 0 gives the intro, 1 gives services, and anything else gives notices, which
        // matches the three TABS labels.
        binding.viewPager.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                if (position == 0) {
                    return PhotographyIntroFragment.newInstance(intro);
                } else if (position == 1) {
                    return PhotographyServiceListFragment.newInstance(uid);
                }
                return PhotographyDynamicFragment.newInstance(uid);
            }

            @Override
            public int getItemCount() {
                return TABS.length;
            }
        });
        // The mediator labels each tab from TABS by position and keeps the tabs and the pager in
        // step.
        new TabLayoutMediator(binding.indicator, binding.viewPager, (tab, position) -> tab.setText(TABS[position])).attach();
    }
}
