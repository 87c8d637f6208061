/*
 * Shows the user's profile, fetched again on each onResume so that edits saved in the modify
 * screen appear when the user comes back. showProfile fills the common fields, then shows either
 * the seller block (type 0) or the merchant block. sexName and nameModifyTips are package-private
 * statics that the modify screen also uses.
 */
package com.qualedex.application.ui.user;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import api.UserProfileRequest;

import cn.k3.bao66.R;

import com.qualedex.application.databinding.ActivityMyprofileBinding;
import com.qualedex.application.model.UserProfile;
import com.qualedex.application.ui.base.BaseBindingActivity;
import com.qualedex.application.util.ImageLoader;

import http.RequestCallback;

/**
 * The user's own profile: the seller's or the merchant's fields; "修改" opens the modify screen.
 */
public class MyProfileActivity extends BaseBindingActivity<ActivityMyprofileBinding> {

    @Override
    protected ActivityMyprofileBinding inflateBinding() {
        return ActivityMyprofileBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initLoad() {
        setToolbarTitle(getString(R.string.label_myprofile));
        // Opens the modify screen; onResume then reloads this one when the user returns.
        binding.btnSubmit.setOnClickListener(v -> startActivity(new Intent(this, MyProfileModifyActivity.class)));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loaded on every return, so changes saved in the modify screen show.
        UserProfileRequest request = new UserProfileRequest();
        request.setCallback(new RequestCallback<UserProfile>() {
            @Override
            public void onSuccess(UserProfile profile) {
                showProfile(profile);
            }

            @Override
            public void onFailure(int code, String msg) {
                showToast(msg);
            }
        });
        request.execute(this);
    }

    private void showProfile(UserProfile profile) {
        ImageLoader.load(this, binding.ivHeadimg, profile.getAvatar(), R.mipmap.ic_head_img);
        binding.tvUsername.setText("账号：" + profile.getUsername());
        binding.tvName.setText(getString(R.string.label_name) + "：" + profile.getNickname());
        binding.tvSex.setText(getString(R.string.label_sex) + "：" + sexName(profile.getGender()));
        // The sex icon is hidden when gender is empty, while the text still reads 未设置.
        binding.ivSexFlag.setVisibility(TextUtils.isEmpty(profile.getGender()) ? View.GONE : View.VISIBLE);
        binding.tvMobile.setText(getString(R.string.label_phone) + "：" + profile.getMobile());
        binding.tvEmail.setText(getString(R.string.label_email) + "：" + profile.getEmail());
        binding.tvQq.setText(getString(R.string.label_qq) + "：" + profile.getQq());
        binding.tvModifyTips.setText(nameModifyTips(profile));
        // Only type 0 counts as a seller; any other value shows the merchant block.
        boolean seller = profile.getType() == 0;
        binding.layoutSeller.setVisibility(seller ? View.VISIBLE : View.GONE);
        binding.layoutSupplier.setVisibility(seller ? View.GONE : View.VISIBLE);
        // The read-only address note appears only for a merchant whose address is read-only.
        binding.tvMerchantModifyTips.setVisibility(!seller && profile.isAddress_is_readonly() ? View.VISIBLE : View.GONE);
        binding.tvMerchantModifyTips.setText("认证商家的地址不能修改");
        if (seller) {
            binding.tvBrand.setText(getString(R.string.label_brand) + "：" + profile.getBrand());
            binding.tvBrandSimple.setText(getString(R.string.label_netstore) + "：" + profile.getNetstore());
        } else {
            binding.tvSupplierMobile.setText("店铺电话：" + profile.getPhone());
            binding.tvSupplierQQ.setText("店铺QQ：" + profile.getQq());
            binding.tvSupplierWechat.setText("微信：" + profile.getWechat());
            binding.tvSupplierAddress.setText(getString(R.string.label_address) + "：" + profile.getAddress());
        }
    }

    /**
     * The literal is on the left, so a null gender gives 未设置 and no exception. "1" gives 男, "2"
     * gives 女, and any other value gives 未设置.
     */
    static String sexName(String gender) {
        return "1".equals(gender) ? "男" : "2".equals(gender) ? "女" : "未设置";
    }

    /**
     * A count of 2 gives "30天内还可修改姓名2次". A count of 0 falls back to the wait, so a wait of 5 gives
     * "5天后可再修改姓名".
     */
    static String nameModifyTips(UserProfile profile) {
        return profile.getName_modify_count() > 0 ? "30天内还可修改姓名" + profile.getName_modify_count() + "次"
                : profile.getName_modify_wait() + "天后可再修改姓名";
    }
}
