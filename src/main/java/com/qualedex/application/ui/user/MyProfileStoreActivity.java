/*
 * Shows a merchant's store page for the uid in extra "id", using two separate requests whose
 * answers can arrive in either order. The detail request shows a loading view and fills the
 * header, tags, contact rows and one address row per address. The licence request runs without
 * one, and a failure hides the licence block.
 */
package com.qualedex.application.ui.user;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import api.MerchantDetailRequest;
import api.SupplierLicenseRequest;

import cn.k3.bao66.R;

import com.qualedex.application.databinding.ActivityMerchantProfileBinding;
import com.qualedex.application.model.Merchant;
import com.qualedex.application.model.SupplierLicenseInfo;
import com.qualedex.application.ui.base.BaseBindingActivity;
import com.qualedex.application.util.ImageLoader;
import com.qualedex.component.utils.PhoneUtils;

import http.RequestCallback;
import navigation.AccountNavigator;
import navigation.Navigator;

/**
 * A merchant's store profile (extra "id": the store's uid): name, tags, brand, contact, the
 * addresses with map navigation and the licence.
 */
public class MyProfileStoreActivity extends BaseBindingActivity<ActivityMerchantProfileBinding> {

    /**
     * Sent unchanged to both requests; it is never checked for null here.
     */
    private String merchantId;

    @Override
    protected ActivityMerchantProfileBinding inflateBinding() {
        return ActivityMerchantProfileBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData() {
        merchantId = getIntent().getStringExtra("id");
    }

    @Override
    protected void initLoad() {
        setToolbarTitle(getString(R.string.label_store_profile));
        MerchantDetailRequest request = new MerchantDetailRequest(merchantId);
        request.setCallback(new RequestCallback<Merchant>() {
            @Override
            public void onSuccess(Merchant merchant) {
                showMerchant(merchant);
            }

            @Override
            public void onFailure(int code, String msg) {
                showToast(msg);
            }
        });
        request.startWithLoading(this);

        SupplierLicenseRequest licenseRequest = new SupplierLicenseRequest(merchantId);
        licenseRequest.setCallback(new RequestCallback<SupplierLicenseInfo>() {
            @Override
            public void onSuccess(SupplierLicenseInfo info) {
                // The licence block is clickable only after this succeeds, and the click opens the
                // licence screen with this info.
                ImageLoader.load(MyProfileStoreActivity.this, binding.ivMerchanLicense, info.getLicense_pic(), R.mipmap.global_default);
                binding.layoutMerchantLicense.setOnClickListener(v -> Navigator.showSupplierLicense(MyProfileStoreActivity.this, info));
            }

            @Override
            public void onFailure(int code, String msg) {
                // A failure hides the block without any toast.
                binding.layoutMerchantLicense.setVisibility(View.GONE);
            }
        });
        licenseRequest.execute(this);
    }

    private void showMerchant(final Merchant merchant) {
        ImageLoader.load(this, binding.ivMerchantLogo, merchant.getAvatar(), R.mipmap.global_default);
        ImageLoader.load(this, binding.ivMerchantLevel, merchant.getLevel_pic());
        binding.tvMerchantName.setText(merchant.getTitle());
        // Tags from AccountNavigator are joined with single spaces.
        binding.tvMerchantType.setText(TextUtils.join(" ", AccountNavigator.getMerchantTags(merchant, true, true)));
        // Each of the four icons shows only when its own flag is set.
        binding.ivMerchantTag1.setVisibility(merchant.isIs_star() ? View.VISIBLE : View.GONE);
        binding.ivMerchantTag2.setVisibility(merchant.isIs_advance() ? View.VISIBLE : View.GONE);
        binding.ivMerchantTag3.setVisibility(merchant.isIs_gold_medal() ? View.VISIBLE : View.GONE);
        binding.ivMerchantTag4.setVisibility(merchant.isIs_certified() ? View.VISIBLE : View.GONE);
        binding.tvShopname.setText("店铺名称：" + merchant.getTitle());
        binding.tvPinpai.setText("品牌：" + merchant.getBrand());
        // The row is hidden when the old brand is empty, but its text is still set.
        binding.llOldPinpai.setVisibility(TextUtils.isEmpty(merchant.getHistory_brand()) ? View.GONE : View.VISIBLE);
        binding.tvOldPinpai.setText("曾用品牌：" + merchant.getHistory_brand());
        // The phone row is hidden when there is no phone, so its dial click cannot be reached
        // then.
        binding.llMobile.setVisibility(TextUtils.isEmpty(merchant.getPhone()) ? View.GONE : View.VISIBLE);
        binding.tvMobile.setText("电话：" + merchant.getPhone());
        binding.llMobile.setOnClickListener(v -> PhoneUtils.dial(this, merchant.getPhone()));
        binding.tvQq.setText("QQ：" + merchant.getQq());

        // Clearing first means a repeat call rebuilds the rows instead of adding duplicates.
        binding.llAddress.removeAllViews();
        // With no address list there are no rows. This is the last step, so returning here skips
        // nothing else.
        if (merchant.getAddress() == null) {
            return;
        }
        for (int i = 0; i < merchant.getAddress().size(); i++) {
            // The final copy gives each row's navigation listener its own index, and the label
            // counts from 1, so the first row reads the address label followed by 1.
            final int index = i;
            View row = getLayoutInflater().inflate(R.layout.layout_my_profile_store_address_item, binding.llAddress, false);
            ((TextView) row.findViewById(R.id.tvAddressTitle)).setText(getString(R.string.label_address) + (i + 1));
            ((TextView) row.findViewById(R.id.tvAddress)).setText(merchant.getAddress().get(i).getAddress());
            // Navigation gets the whole merchant plus the row's index into its address list.
            row.findViewById(R.id.btnNavAddress).setOnClickListener(v -> Navigator.toMerchantLocation(this, merchant, index));
            binding.llAddress.addView(row);
        }
    }
}
