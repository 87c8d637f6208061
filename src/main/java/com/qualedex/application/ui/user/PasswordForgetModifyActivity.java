/*
 * Last step of the forgotten-password flow: checks the new password typed twice, then sends it
 * with the mobile and SMS code that the verify screen passed in as intent extras. On success it
 * returns RESULT_OK, which the verify screen takes as its signal to close too, so both steps leave
 * the stack together.
 */
package com.qualedex.application.ui.user;

import android.text.TextUtils;
import android.view.View;

import api.ForgetPasswordRequest;

import com.qualedex.application.databinding.ActivityPasswordForgetModifyBinding;
import com.qualedex.application.ui.base.BaseBindingActivity;

import http.RequestCallback;

/**
 * Forgotten password, step 3: the new password, set with the mobile and SMS code of step 2.
 */
public class PasswordForgetModifyActivity extends BaseBindingActivity<ActivityPasswordForgetModifyBinding> {

    @Override
    protected ActivityPasswordForgetModifyBinding inflateBinding() {
        return ActivityPasswordForgetModifyBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initLoad() {
        setToolbarTitle("设置新密码");
        binding.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    /**
     * Checks run in order and stop at the first failure: empty, shorter than 6 characters (e.g.
     * "12345" is refused), then a mismatch with the second field; a request is made only after all
     * three pass.
     */
    private void submit() {
        String password = binding.etPassword.getText().toString();
        String passwordAgain = binding.etAgainPassword.getText().toString();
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
        // Both extras come from PasswordForgetVerifyActivity, where the code was only checked for
        // being non-empty, so this request is the first one that carries it.
        ForgetPasswordRequest request = new ForgetPasswordRequest(getIntent().getStringExtra("mobile"),
                getIntent().getStringExtra("smsCode"), password);
        request.setCallback(new RequestCallback<String>() {
            @Override
            public void onSuccess(String result) {
                showToast("密码已重置，请使用新密码登录");
                // RESULT_OK makes the verify screen's onActivityResult finish that screen as well.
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
