/*
 * Looks up the account for a forgotten password. loadCheckCode shows a picture code on open and on
 * every "change" tap. submit sends the account and the typed code with ForgetAccountRequest.
 * Success starts step 2 with the account's username and mobile and closes this screen; failure
 * fetches a new picture code.
 */
package com.qualedex.application.ui.user;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import api.CaptchaImageRequest;
import api.ForgetAccountRequest;

import com.qualedex.application.databinding.ActivityPasswordForgetAccountBinding;
import com.qualedex.application.model.User;
import com.qualedex.application.ui.base.BaseBindingActivity;
import com.qualedex.application.util.ImageLoader;

import http.RequestCallback;

/**
 * Forgotten password, step 1: the account (user name or mobile) and the picture code; the server
 * names the account's mobile for step 2.
 */
public class PasswordForgetAccountActivity extends BaseBindingActivity<ActivityPasswordForgetAccountBinding> {

    @Override
    protected ActivityPasswordForgetAccountBinding inflateBinding() {
        return ActivityPasswordForgetAccountBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initLoad() {
        setToolbarTitle("找回密码");
        binding.btnChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadCheckCode();
            }
        });
        binding.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
        // The first picture code is shown as soon as the screen opens.
        loadCheckCode();
    }

    /**
     * Shows a new picture code.
     */
    private void loadCheckCode() {
        CaptchaImageRequest request = new CaptchaImageRequest();
        request.setCallback(new RequestCallback<String>() {
            @Override
            public void onSuccess(String url) {
                // The typed code is cleared only when a new picture arrives, so it always belongs
                // to the picture on screen.
                binding.etCheckcode.setText("");
                ImageLoader.load(getActivity(), binding.checkCodeImageView, url);
            }

            @Override
            public void onFailure(int code, String message) {
                showToast(message);
            }
        });
        request.execute(this);
    }

    /**
     * Input is trimmed and only checked for being non-empty; the server checks that the account
     * exists and that the code matches.
     */
    private void submit() {
        String account = binding.etPhone.getText().toString().trim();
        String checkCode = binding.etCheckcode.getText().toString().trim();
        if (TextUtils.isEmpty(account)) {
            showToast("请输入账号");
            return;
        }
        if (TextUtils.isEmpty(checkCode)) {
            showToast("请输入图形验证码");
            return;
        }
        ForgetAccountRequest request = new ForgetAccountRequest(account, checkCode);
        request.setCallback(new RequestCallback<User>() {
            @Override
            public void onSuccess(User user) {
                // Step 2 receives whatever username and mobile the server returned, and closing
                // this screen keeps it out of the back stack.
                Intent intent = new Intent(getActivity(), PasswordForgetVerifyActivity.class);
                intent.putExtra("username", user.getUsername());
                intent.putExtra("mobile", user.getMobile());
                startActivity(intent);
                finish();
            }

            @Override
            public void onFailure(int code, String message) {
                // The message comes first; the reload then brings a new picture and clears the
                // code that failed.
                showToast(message);
                // A picture code is good for one try.
                loadCheckCode();
            }
        });
        request.startWithLoading(this);
    }
}
