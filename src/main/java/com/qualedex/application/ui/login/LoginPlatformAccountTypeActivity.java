/*
 * Lets a WeChat/QQ identity that is bound to no account either create a new seller or merchant
 * account, or bind to an existing one. Each of the three buttons opens LoginPlatformAuthActivity,
 * and the extras tell it which mode to use. The screen watches the shared login state and closes
 * itself once a login happens, so the user is not returned here afterwards.
 */
package com.qualedex.application.ui.login;

import android.content.Intent;
import android.view.View;

import androidx.lifecycle.Observer;

import com.qualedex.application.databinding.ActivityLoginPlatformAccountTypeBinding;
import com.qualedex.application.ui.K3UIKit;
import com.qualedex.application.ui.base.BaseBindingActivity;
import com.qualedex.application.ui.viewmodel.UserViewModel;

/**
 * A WeChat/QQ identity bound to no account: create a seller or merchant account for it, or bind
 * it to an existing account. Closes on a login state change like LoginActivity.
 */
public class LoginPlatformAccountTypeActivity extends BaseBindingActivity<ActivityLoginPlatformAccountTypeBinding> implements View.OnClickListener {

    @Override
    protected ActivityLoginPlatformAccountTypeBinding inflateBinding() {
        return ActivityLoginPlatformAccountTypeBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData() {
        // Any non-null state finishes this screen. That includes a login completed on the auth
        // screen it started.
        K3UIKit.getViewModel(UserViewModel.class).getLoginStateData().observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object state) {
                if (state != null) {
                    finish();
                }
            }
        });
    }

    @Override
    protected void initLoad() {
        setToolbarTitle("选择账号类型");
        binding.btnNewSeller.setOnClickListener(this);
        binding.btnNewMerchant.setOnClickListener(this);
        binding.btnBind.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The bind button sends only EXTRA_BIND=true. The other two buttons send
        // EXTRA_ACCOUNT_TYPE instead: 1 for the merchant button and 0 for the seller button,
        // matching getAccountType in the auth activity.
        Intent intent = new Intent(this, LoginPlatformAuthActivity.class);
        if (v == binding.btnBind) {
            intent.putExtra(LoginPlatformAuthActivity.EXTRA_BIND, true);
        } else {
            intent.putExtra(LoginPlatformAuthActivity.EXTRA_ACCOUNT_TYPE, v == binding.btnNewMerchant ? 1 : 0);
        }
        startActivity(intent);
    }
}
