/*
 * Links an account authorized through a third-party platform to an existing account, using the
 * username or mobile and password the user types in. The platform profile comes from the user
 * manager's share user, which is read once to fill in the header and read again on submit. Input
 * is checked locally first. Then a QQ or Weixin bind request is sent, chosen by platform name, and
 * its returned user is saved. That user leads either to the main screen or to mobile binding. Any
 * platform name other than the QQ constant takes the Weixin path.
 */
package com.qualedex.application.ui.login;

import api.QQBindRequest;
import api.WeixinBindRequest;

import android.content.Intent;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;

import cn.k3.bao66.R;

import com.qualedex.application.K3Application;
import com.qualedex.application.databinding.FragmentLoginPlatformBindBinding;
import com.qualedex.application.model.ShareUser;
import com.qualedex.application.model.User;
import com.qualedex.application.ui.base.BaseBindingFragment;
import com.qualedex.application.ui.user.BindMobile1Activity;
import com.qualedex.application.util.ImageLoader;
import com.qualedex.application.util.PlatformNames;

import navigation.Navigator;

import http.HttpRequest;
import http.RequestCallback;

import dialog.ActionDialog;


public class LoginPlatformBindFragment extends BaseBindingFragment<FragmentLoginPlatformBindBinding> implements View.OnClickListener {

    /**
     * False until the eye icon is first tapped; togglePasswordVisible flips it and sets the input
     * type and icon to match.
     */
    private boolean passwordVisible;

    @Override
    protected FragmentLoginPlatformBindBinding createBinding() {
        return FragmentLoginPlatformBindBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        // When no share user exists, the tips, name and avatar keep their layout defaults, but
        // both click listeners are still registered below.
        ShareUser shareUser = K3Application.getInstance().getUserManager().getShareUser();
        if (shareUser != null) {
            if (shareUser.getPlatformName().equals(PlatformNames.QQ)) {
                binding.tvTips.setText(R.string.login_platform_bind_qq);
            } else {
                binding.tvTips.setText(R.string.login_platform_bind_weixin);
            }
            binding.tvUsername.setText(shareUser.getUserName());
            // Falls back to the default head image resource for the avatar.
            ImageLoader.load(getActivity(), binding.ivHeadimg, shareUser.getUserIcon(), R.mipmap.ic_head_img);
        }
        binding.btnLogin.setOnClickListener(this);
        binding.ivSeePassword.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btnLogin) {
            attemptLogin();
        } else if (id == R.id.ivSeePassword) {
            togglePasswordVisible();
        }
    }

    private void togglePasswordVisible() {
        if (passwordVisible) {
            passwordVisible = false;
            // The password variation must be combined with the text class for the field to mask
            // its input.
            binding.etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            binding.ivSeePassword.setImageResource(R.mipmap.icon_close_eye);
        } else {
            passwordVisible = true;
            binding.etPassword.setInputType(InputType.TYPE_CLASS_TEXT);
            binding.ivSeePassword.setImageResource(R.mipmap.icon_eye);
        }
        // After the input type changes, the cursor is put back after the last character, so the
        // user can keep typing at the end; an empty field is skipped.
        String content = binding.etPassword.getText().toString();
        if (!TextUtils.isEmpty(content)) {
            binding.etPassword.setSelection(content.length());
        }
    }

    /**
     * Only the first failing check shows a message. For example, username "a" with password
     * "abc12" passes the first two checks and stops at the six-character minimum, so no request is
     * sent.
     */
    private void attemptLogin() {
        String mobile = binding.etUsername.getText().toString();
        String password = binding.etPassword.getText().toString();
        if (TextUtils.isEmpty(mobile)) {
            showSafeToast("请输入用户名或手机号");
        } else if (TextUtils.isEmpty(password)) {
            showSafeToast("请输入密码");
        } else if (password.length() < 6) {
            showSafeToast("密码不能小于6位");
        } else {
            bindPlatform(mobile, password);
        }
    }

    private void bindPlatform(String mobile, String password) {
        // Read again rather than reused from initView, so a share user cleared in the meantime
        // stops the bind with a message instead of a request.
        ShareUser shareUser = K3Application.getInstance().getUserManager().getShareUser();
        if (shareUser == null) {
            showSafeToast("未获取到第三方账号授权信息，无法登录");
            return;
        }
        HttpRequest<User> httpRequest;
        // Both branches attach the same callback behaviour. Only the Weixin request also sends the
        // unionid.
        if (shareUser.getPlatformName().equals(PlatformNames.QQ)) {
            httpRequest = new QQBindRequest(shareUser.getUserId(), shareUser.getUserName(), shareUser.getUserGender(), shareUser.getUserIcon(), mobile, password);
            httpRequest.setCallback(new RequestCallback<User>() {
                @Override
                public void onSuccess(User data) {
                    handleLoginResult(data);
                }

                @Override
                public void onFailure(int statusCode, String content) {
                    showSafeToast(content);
                }

                @Override
                public void onFinish() {
                    dismissLoading();
                }

                @Override
                public void onStart() {
                    // The loading shown here is dismissed in onFinish, which runs alongside both
                    // success and failure.
                    showLoadingWithMessage("登录中，请稍后...");
                }
            });
        } else {
            httpRequest = new WeixinBindRequest(shareUser.getUserId(), shareUser.getUnionid(), shareUser.getUserName(), shareUser.getUserGender(), shareUser.getUserIcon(), mobile,
                    password);
            httpRequest.setCallback(new RequestCallback<User>() {
                @Override
                public void onSuccess(User data) {
                    handleLoginResult(data);
                }

                @Override
                public void onFailure(int statusCode, String content) {
                    showSafeToast(content);
                }

                @Override
                public void onFinish() {
                    dismissLoading();
                }

                @Override
                public void onStart() {
                    showLoadingWithMessage("登录中，请稍后...");
                }
            });
        }
        httpRequest.execute(this);
    }

    /**
     * The user is saved before the login check, so isLogin reflects this result. If the user is
     * still not logged in, nothing further happens and no message is shown.
     */
    private void handleLoginResult(User user) {
        K3Application.getInstance().getUserManager().saveUser(user);
        if (K3Application.getInstance().getUserManager().isLogin()) {
            // A null user that still leaves a login state goes straight to the main screen, as
            // does one with a verified mobile.
            if (user == null || user.isMobileVerified()) {
                Navigator.clearLoginState();
                Navigator.openMain(getActivity());
            } else {
                ActionDialog actionDialog = new ActionDialog(getActivity());
                // Opens mobile binding first, then clears the login state and finishes the host
                // activity, so back navigation does not return to this screen.
                actionDialog.setActionListener(v -> {
                    startActivity(new Intent(getActivity(), BindMobile1Activity.class));
                    Navigator.clearLoginState();
                    getActivity().finish();
                });
                actionDialog.show();
            }
        }
    }

}
