/*
 * Shows one merchant's profile: logo, level badge, name, brand, tags, former names, contact
 * details and addresses. initView starts a MerchantDetailRequest for the id taken from the
 * arguments. On success the result is kept in merchant, and bindViews fills the binding from it.
 * Tapping the licence row starts a SupplierLicenseRequest whose result opens the licence screen
 * through Navigator. Both requests show a loading indicator from start to finish and toast the
 * server message on failure.
 */
package com.qualedex.application.ui.merchant;

import api.MerchantDetailRequest;
import api.SupplierLicenseRequest;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.k3.bao66.R;

import com.qualedex.application.databinding.FragmentMerchantProfileBinding;
import com.qualedex.application.map.MapAddress;
import com.qualedex.application.model.Merchant;
import com.qualedex.application.model.SupplierLicenseInfo;
import com.qualedex.application.ui.base.BaseActivity;
import com.qualedex.application.ui.base.BaseBindingFragment;
import com.qualedex.application.util.ImageLoader;

import java.util.List;

import utils.DensityUtil;
import utils.PhoneFormatter;

import navigation.Navigator;

import http.HttpRequest;
import http.RequestCallback;

/**
 * 商家信息
 */
public class MerchantProfileFragment extends BaseBindingFragment<FragmentMerchantProfileBinding> {

    private String merchantId;
    /**
     * Set only by a successful detail request. bindViews and the address click handlers read it,
     * so it is null until then.
     */
    private Merchant merchant;

    private void requestMerchant() {
        HttpRequest request = new MerchantDetailRequest(merchantId);
        request.setCallback(new RequestCallback<Merchant>() {
            @Override
            public void onSuccess(Merchant data) {
                // A null body is ignored, which leaves merchant and the current views unchanged.
                if (data == null) return;

                merchant = data;
                bindViews();
            }

            @Override
            public void onFailure(int statusCode, String message) {
                showSafeToast(message);
            }

            @Override
            public void onStart() {
                super.onStart();
                showLoading();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dismissLoading();
            }
        });
        request.execute(this);
    }

    private void requestLicense() {
        HttpRequest req = new SupplierLicenseRequest(merchantId);
        req.setCallback(new RequestCallback<SupplierLicenseInfo>() {
            @Override
            public void onSuccess(SupplierLicenseInfo data) {
                // Opens the licence screen with the returned info; nothing on this fragment
                // changes.
                Navigator.showSupplierLicense(getActivity(), data);
            }

            @Override
            public void onFailure(int statusCode, String message) {
                showSafeToast(message);
            }

            @Override
            public void onStart() {
                super.onStart();
                showLoading();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dismissLoading();
            }
        });
        req.execute(this);
    }

    public static MerchantProfileFragment newInstance(String id) {
        Bundle args = new Bundle();
        args.putString("id", id);
        MerchantProfileFragment fragment = new MerchantProfileFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData() {
        merchantId = getArguments().getString("id");
    }

    @Override
    protected void initView() {
        // Loading starts here, so the views keep their layout defaults until the detail response
        // arrives and bindViews runs.
        requestMerchant();
    }

    private void bindViews() {
        // Only the logo load is given a default image resource; the level picture is loaded
        // without one.
        ImageLoader.load(getActivity(), binding.ivMerchantLogo, merchant.getAvatar(), R.mipmap.global_default);
        ImageLoader.load(getActivity(), binding.ivMerchantLevel, merchant.getLevel_pic());
        // The title fills both the header name and the shop-name row.
        binding.tvMerchantName.setText(merchant.getTitle());
        binding.tvShopname.setText(merchant.getTitle());
        binding.tvPinpai.setText(merchant.getBrand());

        // The star and advance tags exclude each other: a star merchant never shows tag 2, even if
        // it is also advance. The gold-medal and certified tags are independent. This method only
        // ever makes tags visible and never hides them.
        if (merchant.isIs_star()) {
            binding.ivMerchantTag1.setVisibility(View.VISIBLE);
        } else if (merchant.isIs_advance()) {
            binding.ivMerchantTag2.setVisibility(View.VISIBLE);
        }

        if (merchant.isIs_gold_medal()) {
            binding.ivMerchantTag3.setVisibility(View.VISIBLE);
        }
        if (merchant.isIs_certified()) {
            binding.ivMerchantTag4.setVisibility(View.VISIBLE);
        }

        // Each former name row is shown only when its text is non-empty, and hidden otherwise. The
        // former brand goes under the brand and the former shop name under the shop name.
        if (!TextUtils.isEmpty(merchant.getHistory_brand())) {
            binding.tvOldPinpai.setText(merchant.getHistory_brand());
            binding.llOldPinpai.setVisibility(View.VISIBLE);
        } else {
            binding.llOldPinpai.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(merchant.getHistory_title())) {
            binding.tvOldShopname.setText(merchant.getHistory_title());
            binding.llOldShopname.setVisibility(View.VISIBLE);
        } else {
            binding.llOldShopname.setVisibility(View.GONE);
        }


        // The merchant type is fixed text and is not taken from the merchant.
        binding.tvMerchantType.setText("生产厂家");
        // 营业执照
        binding.layoutMerchantLicense.setOnClickListener(v -> requestLicense());
        // 商家QQ
        binding.tvQq.setText(merchant.getQq());
        // 商家手机
        binding.tvMobile.setText(PhoneFormatter.format(merchant.getPhone()));
        // Requires the host activity to be a BaseActivity. The contact info is requested by
        // merchant id, with null as the second argument.
        binding.btnContact.setOnClickListener(view -> ((BaseActivity) getActivity()).displayMerchantContactInfo(merchantId, null));

        // 经营地址
        binding.llAddress.removeAllViews();
        LayoutInflater layoutInflater = LayoutInflater.from(getActivity());
        List<MapAddress> address = merchant.getAddress();
        if (address != null) {
            // Entries with an empty address are skipped, but i still counts them, so titles,
            // margins and the navigation index follow the position in the server list. Index 0
            // gets the pickup title, 1 the manufacturer title, and 2 or more the pickup title with
            // i appended. For example, if entry 0 is empty, entry 1 is shown first with the
            // manufacturer title and a top margin.
            for (int i = 0, count = address.size(); i < count; i++) {
                MapAddress mapAddress = address.get(i);
                if (TextUtils.isEmpty(mapAddress.getAddress())) {
                    continue;
                }
                ViewGroup v = (ViewGroup) layoutInflater.inflate(R.layout.layout_my_profile_store_address_item, null);
                TextView tvAddressTitle = v.findViewById(R.id.tvAddressTitle);
                TextView btnAddress = v.findViewById(R.id.btnNavAddress);
                TextView tvAddress = v.findViewById(R.id.tvAddress);
                if (i == 0) {
                    tvAddressTitle.setText("拿货地址");
                } else if (i == 1) {
                    tvAddressTitle.setText("生产厂家地址");
                } else {
                    tvAddressTitle.setText(String.format("拿货地址%d", i));
                }
                tvAddress.setText(mapAddress.getAddress());
                // Copied into a final local so each click handler keeps its own entry's position.
                // Navigator receives the whole merchant plus that index.
                final int index = i;
                btnAddress.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Navigator.toMerchantLocation(getActivity(), merchant, index);
                    }
                });
                // Rows at position 1 or later get a 10dp top margin, chosen by i rather than by
                // how many rows were actually added.
                if (i > 0) {
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    lp.topMargin = DensityUtil.dp2px(10);
                    v.setLayoutParams(lp);
                }
                binding.llAddress.addView(v);
            }
        }
    }

    @NonNull
    @Override
    protected FragmentMerchantProfileBinding createBinding() {
        return FragmentMerchantProfileBinding.inflate(getLayoutInflater());
    }
}
