/*
 * Loads the profile into editable fields and saves the edits with a fresh UserProfileRequest
 * carrying put values. showProfile stores the profile, and its enabled and visibility settings
 * later decide which keys save sends. A seller gets the net-store field; a merchant gets the
 * address field unless it is read-only.
 */
package com.qualedex.application.ui.user;

import android.view.View;

import api.UserProfileRequest;

import cn.k3.bao66.R;

import com.qualedex.application.K3Application;
import com.qualedex.application.databinding.ActivityMyprofileModifyBinding;
import com.qualedex.application.model.UserProfile;
import com.qualedex.application.ui.base.BaseBindingActivity;
import com.qualedex.application.ui.viewmodel.FollowManager;

import http.RequestCallback;

/**
 * Edits the profile: name (within its modify limit), sex, brand, net store (seller), address
 * (merchant, unless read-only), email, QQ and phone; saved to the server.
 */
public class MyProfileModifyActivity extends BaseBindingActivity<ActivityMyprofileModifyBinding> {

    /**
     * Null until the load succeeds, and save does nothing until then.
     */
    private UserProfile profile;

    @Override
    protected ActivityMyprofileModifyBinding inflateBinding() {
        return ActivityMyprofileModifyBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initLoad() {
        setToolbarTitle("修改资料");
        // The listener is set before the load starts, so a tap that comes early meets the null
        // check in save.
        binding.btnSubmit.setOnClickListener(v -> save());
        UserProfileRequest request = new UserProfileRequest();
        request.setCallback(new RequestCallback<UserProfile>() {
            @Override
            public void onSuccess(UserProfile result) {
                showProfile(result);
            }

            @Override
            public void onFailure(int code, String msg) {
                showToast(msg);
            }
        });
        request.startWithLoading(this);
    }

    private void showProfile(UserProfile profile) {
        this.profile = profile;
        boolean seller = profile.getType() == 0;
        binding.tvUsername.setText("账号：" + profile.getUsername());
        binding.etName.setText(profile.getNickname());
        // With no change left the name stays as it is until the wait is over.
        binding.etName.setEnabled(profile.getName_modify_count() > 0);
        binding.tvNameModifyCount.setText(MyProfileActivity.nameModifyTips(profile));
        // The separate wait line stays hidden, because nameModifyTips already covers the wait when
        // no change is left.
        binding.tvNameModifyWait.setVisibility(View.GONE);
        // When gender is neither "1" nor "2", both buttons are unchecked and save sends no gender.
        binding.rbBoy.setChecked("1".equals(profile.getGender()));
        binding.rbGirl.setChecked("2".equals(profile.getGender()));
        binding.etPhone.setText(profile.getPhone());
        binding.etEmail.setText(profile.getEmail());
        binding.etQq.setText(profile.getQq());
        binding.etBrand.setText(profile.getBrand());
        binding.etNetstore.setText(profile.getNetstore());
        binding.etAddress.setText(profile.getAddress());
        binding.layoutNetstore.setVisibility(seller ? View.VISIBLE : View.GONE);
        // Hidden for sellers and for read-only addresses, which also keeps the address out of the
        // save request.
        binding.layoutAddress.setVisibility(!seller && !profile.isAddress_is_readonly() ? View.VISIBLE : View.GONE);
        binding.tvModifyTips.setText("姓名30天内最多修改" + (profile.getName_modify_count()) + "次");
        // The limit line is filled in but kept hidden.
        binding.tvModifyTips.setVisibility(View.GONE);
        binding.tvMerchantModifyTips.setText("认证商家的地址不能修改");
        binding.tvMerchantModifyTips.setVisibility(!seller && profile.isAddress_is_readonly() ? View.VISIBLE : View.GONE);
    }

    private void save() {
        if (profile == null) {
            return;
        }
        UserProfileRequest request = new UserProfileRequest();
        // The name is sent only while it can be edited, that is, while the change count is above
        // 0.
        if (binding.etName.isEnabled()) {
            request.put("nickname", binding.etName.getText().toString().trim());
        }
        if (binding.rbBoy.isChecked() || binding.rbGirl.isChecked()) {
            request.put("gender", binding.rbBoy.isChecked() ? "1" : "2");
        }
        // These four values are always sent trimmed, even when empty.
        request.put("phone", binding.etPhone.getText().toString().trim())
                .put("email", binding.etEmail.getText().toString().trim())
                .put("qq", binding.etQq.getText().toString().trim())
                .put("brand", binding.etBrand.getText().toString().trim());
        // Visibility set in showProfile stands in for the seller check here.
        if (binding.layoutNetstore.getVisibility() == View.VISIBLE) {
            request.put("netstore", binding.etNetstore.getText().toString().trim());
        }
        if (binding.layoutAddress.getVisibility() == View.VISIBLE) {
            request.put("address", binding.etAddress.getText().toString().trim());
        }
        request.setCallback(new RequestCallback<UserProfile>() {
            @Override
            public void onSuccess(UserProfile result) {
                showToast(getString(R.string.label_save) + "成功");
                // Listeners get the user from the user manager, not the profile this call returns.
                FollowManager.getInstance().notifyUserInfoUpdated(K3Application.getInstance().getUserManager().getUser());
                finish();
            }

            @Override
            public void onFailure(int code, String msg) {
                showToast(msg);
            }
        });
        request.startWithLoading(this);
    }
}
