/*
 * Finishes the binding with the mobile and SMS code from step 2's extras and an optional new
 * password. submit validates the password only when one was typed, then sends BindMobileRequest.
 * On success the returned user is saved and RESULT_OK goes back to step 2.
 */
package com.qualedex.application.ui.user;

import android.text.TextUtils;
import android.view.View;

import api.BindMobileRequest;

import com.qualedex.application.K3Application;
import com.qualedex.application.databinding.ActivityMysettingBindMobile3Binding;
import com.qualedex.application.model.User;
import com.qualedex.application.ui.base.BaseBindingActivity;

import http.RequestCallback;

/**
 * Bind or change mobile, step 3: binds the mobile of step 2 with its SMS code, and sets the login
 * password when one is entered; the saved user then counts as verified.
 */
public class BindMobile3Activity extends BaseBindingActivity<ActivityMysettingBindMobile3Binding> {

    /**
     * Both values come from step 2's extras; neither is checked again here.
     */
    private String mobile;
    private String smsCode;

    @Override
    protected ActivityMysettingBindMobile3Binding inflateBinding() {
        return ActivityMysettingBindMobile3Binding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData() {
        mobile = getIntent().getStringExtra("mobile");
        smsCode = getIntent().getStringExtra("smsCode");
    }

    @Override
    protected void initLoad() {
        setToolbarTitle("完成绑定");
        binding.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    private void submit() {
        String password = binding.etPassword.getText().toString();
        String passwordAgain = binding.etAgainPassword.getText().toString();
        // The password may stay empty: the login password is then kept.
        if (!TextUtils.isEmpty(password) || !TextUtils.isEmpty(passwordAgain)) {
            // The length is checked on the first field only. "abc" with an empty second field
            // fails as too short, and "abcdef" with an empty second field fails as a mismatch.
            if (password.length() < 6) {
                showToast("密码不能小于6位");
                return;
            } else if (!password.equals(passwordAgain)) {
                showToast("两次输入密码不一致");
                return;
            }
        }
        // An empty first field is sent as null rather than as an empty string.
        BindMobileRequest request = new BindMobileRequest(mobile, smsCode, TextUtils.isEmpty(password) ? null : password);
        request.setCallback(new RequestCallback<User>() {
            @Override
            public void onSuccess(User user) {
                // Replaces the saved user with the one the server returns.
                K3Application.getInstance().getUserManager().saveUser(user);
                showToast("手机号绑定成功");
                // RESULT_OK is what lets step 2 finish as well.
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onFailure(int code, String message) {
                showToast(message);
            }
        });
        request.startWithLoading(this);
    }
}
