/*
 * Sets the new password after the change-password verify step, in one of two modes chosen by
 * whether an "smsCode" extra is present. With it, mobile and code go to ForgetPasswordRequest;
 * without it, the old-password field is shown and required, and ChangePasswordRequest is sent
 * instead. On success it returns RESULT_OK so that PasswordModifyVerifyActivity closes as well.
 */
package com.qualedex.application.ui.user;

import android.text.TextUtils;
import android.view.View;

import api.ChangePasswordRequest;
import api.ForgetPasswordRequest;

import com.qualedex.application.databinding.ActivityPasswordModifyBinding;
import com.qualedex.application.ui.base.BaseBindingActivity;

import http.HttpRequest;
import http.RequestCallback;

/**
 * Change password, step 2: the new password twice, checked by the SMS code of step 1 (extras
 * "mobile", "smsCode") or else by the old password.
 */
public class PasswordModifyActivity extends BaseBindingActivity<ActivityPasswordModifyBinding> {

    private String mobile;
    /**
     * Null means old-password mode; the field's visibility, the old-password check and the choice
     * of request all test it.
     */
    private String smsCode;

    @Override
    protected ActivityPasswordModifyBinding inflateBinding() {
        return ActivityPasswordModifyBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData() {
        mobile = getIntent().getStringExtra("mobile");
        smsCode = getIntent().getStringExtra("smsCode");
    }

    @Override
    protected void initLoad() {
        setToolbarTitle("修改密码");
        binding.etOldPassword.setVisibility(smsCode == null ? View.VISIBLE : View.GONE);
        binding.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    private void submit() {
        String oldPassword = binding.etOldPassword.getText().toString();
        String password = binding.etPassword.getText().toString();
        String passwordAgain = binding.etAgainPassword.getText().toString();
        // The old password is required only in old-password mode, because its field is hidden when
        // an SMS code was given.
        if (smsCode == null && TextUtils.isEmpty(oldPassword)) {
            showToast("请输入原密码");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            showToast("请输入新密码");
            return;
        } else if (password.length() < 6) {
            showToast("密码不能小于6位");
            return;
        } else if (!password.equals(passwordAgain)) {
            showToast("两次输入密码不一致");
            return;
        }
        // Both requests yield a String, so either fits one HttpRequest<String> and shares a single
        // callback.
        HttpRequest<String> request = smsCode == null ? new ChangePasswordRequest(oldPassword, password)
                : new ForgetPasswordRequest(mobile, smsCode, password);
        request.setCallback(new RequestCallback<String>() {
            @Override
            public void onSuccess(String result) {
                showToast("密码修改成功");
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
