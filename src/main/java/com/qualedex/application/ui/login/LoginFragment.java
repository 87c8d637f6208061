/*
 * Login screen offering password login, SMS-code login and WeChat or QQ login through ShareSDK,
 * with tabs that switch between the first two. The agreement toggle gates the login button and
 * both third-party buttons, but it does not gate sending an SMS code. A successful code request
 * starts a one-second countdown driven by Handler messages, and a 9999 failure opens a captcha
 * dialog whose entry resends the request. Every login path ends in handleLoginSuccess, which saves
 * the user and opens either the main screen or a prompt to bind a mobile number.
 */
package com.qualedex.application.ui.login;

import request.ThirdPartyLoginRequest;
import request.PasswordLoginRequest;
import request.SmsLoginRequest;
import api.SendSmsCodeRequest;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import cn.k3.bao66.R;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

import com.qualedex.application.K3Application;
import com.qualedex.application.databinding.FragmentLoginBinding;
import com.qualedex.application.model.ShareUser;
import com.qualedex.application.model.User;
import com.qualedex.application.ui.base.BaseBindingFragment;
import com.qualedex.application.ui.user.BindMobile1Activity;
import com.qualedex.application.ui.user.PasswordForgetAccountActivity;
import com.qualedex.application.util.SpanUtils;
import com.qualedex.application.util.AppUtils;
import com.qualedex.application.util.PlatformNames;

import java.util.HashMap;

import utils.DensityUtil;

import navigation.Navigator;
import navigation.AccountNavigator;

import http.HttpRequest;
import http.RequestCallback;

import dialog.ActionDialog;
import dialog.CaptchaDialog;
import dialog.DialogUtils;

/**
 * @ClassName: LoginFragment
 * @Description: 登录
 */
public class LoginFragment extends BaseBindingFragment<FragmentLoginBinding> implements View.OnClickListener {

    /**
     * Created in initView and cleared in onDestroyView. SendCodeCallback posts the first countdown
     * message to it.
     */
    private Handler handler;//倒计时
    private boolean passwordVisible;//密码可见
    /**
     * Decides which of layoutAccount and layoutPhone updateLoginTabs shows, and whether btnLogin
     * sends a password or an SMS login.
     */
    private boolean passwordLogin = true;//密码登录
    /**
     * Used as the Message.what value for countdown ticks. Being final with a constant initializer
     * makes it a constant, which the case label in CountdownHandler requires.
     */
    private final int smsScene = 1;//倒计时消息标识
    /**
     * Seconds left before another code may be requested. It goes back to 60 when the countdown
     * ends and in onDestroyView.
     */
    private int countdown = 60;
    /**
     * Flipped by tapping layoutLoginAgreement. It must be true before btnLogin, btn_weixin or
     * btn_qq do anything other than show the agreement tip.
     */
    private boolean agreementChecked = false;// 是否同意协议

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        // Prefills the last used username and puts the cursor after its last character.
        String username = K3Application.getInstance().getUserManager().getLastUsername();
        if (!TextUtils.isEmpty(username)) {
            binding.etUsername.setText(username);
            binding.etUsername.setSelection(username.length());
        }
        binding.ivSeePassword.setOnClickListener(this);
        binding.btnSmsCode.setOnClickListener(this);
        binding.btnLogin.setOnClickListener(this);
        binding.btnRegister.setOnClickListener(this);
        binding.btnForget.setOnClickListener(this);
        binding.btnWeixin.setOnClickListener(this);
        binding.btnQq.setOnClickListener(this);

        binding.layoutLoginAgreement.setOnClickListener(this);
        // The tab handlers only set the mode flag and restyle. Field contents stay as they are
        // when the user switches tabs.
        binding.layoutLoginAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                passwordLogin = true;
                updateLoginTabs();
            }
        });
        binding.layoutLoginSms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                passwordLogin = false;
                updateLoginTabs();
            }
        });

        // Builds the agreement sentence with three clickable spans in the theme colour. The
        // privacy span opens a fixed page using the application context, and the other two open
        // agreements by the keys seller and supplier.
        SpanUtils.with(binding.tvAgreement).append(getString(R.string.login_agreement1))
                .append(getString(R.string.privacy_agreement_info)).setClickSpan(getResources().getColor(R.color.common_theme), true,
                new View.OnClickListener() {// 隐私
                    @Override
                    public void onClick(@NonNull View widget) {
                        Navigator.openUrl(K3Application.getInstance().getAppContext(), "http://notice.shop.example/privocy.html");
                    }
                }).append("、").append(getString(R.string.seller_agreement_info))
                .setClickSpan(getResources().getColor(R.color.common_theme), true, new View.OnClickListener() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        Navigator.openAgreement(getActivity(), "seller");
                    }
                }).append("、").append(getString(R.string.supplier_agreement_info))
                .setClickSpan(getResources().getColor(R.color.common_theme), true, new View.OnClickListener() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        Navigator.openAgreement(getActivity(), "supplier");
                    }
                }).append(getString(R.string.login_agreement2)).create();

        // The no-argument Handler binds to the looper of the thread running initView, so its
        // messages are handled on that thread and may update the binding.
        handler = new CountdownHandler();
    }

    /**
     * 倒计时处理
     */
    private class CountdownHandler extends Handler {
        /**
         * Each smsScene message takes one second off. From 60, the first message shows 59 and
         * schedules the next after 1000 ms. The message that brings countdown to 0 re-enables the
         * button, restores its label and resets countdown to 60. That gives one immediate message
         * plus 59 delayed ones, about 59 seconds in all.
         */
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case smsScene:
                    countdown--;
                    if (countdown <= 0) {
                        countdown = 60;
                        binding.btnSmsCode.setEnabled(true);
                        binding.btnSmsCode.setText(R.string.register_check_code);
                    } else {
                        binding.btnSmsCode.setEnabled(false);
                        binding.btnSmsCode.setText(countdown + getResources()
                                .getString(R.string.register_retry_code));
                        // The tick schedules its own successor. removeMessages(smsScene) in
                        // onDestroyView breaks this chain.
                        sendEmptyMessageDelayed(smsScene, 1000);
                    }
                    break;
            }
        }
    }

    /**
     * Static, so it holds the fragment only through the explicit field. It also carries scene and
     * phone, so a captcha retry can resend to the same number with the same countdown id.
     */
    private static class SendCodeCallback extends RequestCallback<String> {

        final LoginFragment fragment;
        final int scene;
        final String phone;

        SendCodeCallback(LoginFragment fragment, int scene, String phone) {
            this.fragment = fragment;
            this.scene = scene;
            this.phone = phone;
        }

        @Override
        public void onStart() {
            super.onStart();
            // The button stays disabled while the request runs, so repeated taps cannot start
            // duplicate sends.
            fragment.binding.btnSmsCode.setEnabled(false);
            fragment.showLoading();
        }

        @Override
        public void onSuccess(String result) {
            fragment.showSafeToast("验证码已发送，请注意查收");
            if (fragment.handler != null) {
                // An immediate smsScene message makes the first countdown tick right away.
                fragment.handler.sendEmptyMessage(scene);
            } else {
                fragment.handler = new Handler();
                fragment.handler.sendEmptyMessage(scene);
            }
        }

        @Override
        public void onFailure(int errorCode, String message) {
            // Views and dialogs are touched only while the activity exists and is not finishing.
            if (fragment.getActivity() != null && !fragment.getActivity().isFinishing()) {
                // Failure code 9999 opens a CaptchaDialog, whose entry resends the request through
                // CaptchaListener. Any other code shows the server message as a toast.
                if (errorCode == 9999) {
                    CaptchaDialog dialog = new CaptchaDialog(fragment.getActivity());
                    dialog.setCaptchaCallback(new CaptchaListener(this));
                    dialog.show();
                } else {
                    fragment.showSafeToast(message);
                }

                // In both branches the button is re-enabled with its original label, so the user
                // can try again.
                fragment.binding.btnSmsCode.setEnabled(true);
                fragment.binding.btnSmsCode.setText(R.string.register_check_code);
            }
        }

        @Override
        public void onFinish() {
            super.onFinish();
            // Pairs with showLoading in onStart, so the loading view closes after both success and
            // failure.
            fragment.dismissLoading();
        }
    }

    @Override
    protected FragmentLoginBinding createBinding() {
        return FragmentLoginBinding.inflate(getLayoutInflater());
    }

    /**
     * Register and forgot-password open directly. Login and both third-party buttons first require
     * agreementChecked, otherwise they show login_agreement_tips in a dialog.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivSeePassword: {
                togglePasswordVisibility();
                break;
            }
            case R.id.btnSmsCode: {
                onSendCodeClick();
                break;
            }
            case R.id.btnLogin: {
                if (agreementChecked) {
                    if (passwordLogin) {
                        loginWithPassword();
                    } else {
                        loginWithSmsCode();
                    }
                } else {
                    showMessageDialog(getString(R.string.login_agreement_tips));
                }
                break;
            }
            case R.id.btn_register: {
                AccountNavigator.openRegister(getActivity());
                break;
            }
            case R.id.btn_forget: {
                startActivity(new Intent(getActivity(), PasswordForgetAccountActivity.class));
                break;
            }
            case R.id.btn_weixin: {
                if (agreementChecked) {
                    loginWithPlatform(PlatformNames.WEIXIN);
                } else {
                    showMessageDialog(getString(R.string.login_agreement_tips));
                }
                break;
            }
            case R.id.btn_qq: {
                if (agreementChecked) {
                    loginWithPlatform(PlatformNames.QQ);
                } else {
                    showMessageDialog(getString(R.string.login_agreement_tips));
                }
                break;
            }
            case R.id.layoutLoginAgreement: {
                agreementChecked = !agreementChecked;
                // Keeps the checkbox image in step with the flag, since the tap lands on the
                // surrounding layout.
                binding.ivChecked.setChecked(agreementChecked);
                break;
            }
        }
    }

    /**
     * 获取验证码
     */
    private void onSendCodeClick() {
        // Only non-emptiness and a length of exactly 11 characters are checked, so a 10-digit
        // entry gets the second toast. The first request carries no captcha code.
        String phone = binding.etPhone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            showSafeToast("请输入手机号码");
            return;
        }
        if (phone.length() != 11) {
            showSafeToast("请输入正确的手机号码");
            return;
        }
        requestSmsCode(smsScene, phone, null);
    }

    /**
     * 切换密码可见状态
     */
    private void togglePasswordVisibility() {
        // A flag of true means the text is visible. Tapping then restores the password input type
        // and the closed-eye icon, while plain TYPE_CLASS_TEXT shows the characters.
        if (passwordVisible) {
            passwordVisible = false;
            binding.etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            binding.ivSeePassword.setImageResource(R.mipmap.icon_close_eye);
        } else {
            passwordVisible = true;
            binding.etPassword.setInputType(InputType.TYPE_CLASS_TEXT);
            binding.ivSeePassword.setImageResource(R.mipmap.icon_eye);
        }
        // After the input type changes, the cursor is placed back at the end of the existing text.
        String password = binding.etPassword.getText().toString();
        if (!TextUtils.isEmpty(password)) {
            binding.etPassword.setSelection(password.length());
        }
    }

    /**
     * 第三方登录
     */
    private void loginWithPlatform(final String platformName) {
        // The client-installed checks cover only WEIXIN and QQ. Any other name goes straight to
        // the ShareSDK lookup.
        if (PlatformNames.WEIXIN.equals(platformName)) {
            if (!AppUtils.isWeixinInstalled(getActivity())) {
                showSafeToast("未安装微信客户端");
                return;
            }
        }
        if (PlatformNames.QQ.equals(platformName)) {
            if (!AppUtils.isQqInstalled(getActivity())) {
                showSafeToast("未安装QQ客户端");
                return;
            }
        }
        Platform platform = ShareSDK.getPlatform(platformName);
        if (platform == null) {
            showSafeToast("未安装SDK");
            return;
        }

        // The loading view opened here closes in onError, in onCancel and in the null-platform
        // branch of onComplete. On the success path, the server request's onFinish in
        // loginWithThirdParty closes it.
        showLoadingWithMessage("请求中，请稍等...");

        //删除已经授权登录的用户
        platform.removeAccount(true);

        //设置回调监听器
        platform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(final Platform platform, int action, HashMap<String, Object> res) {
                // Each listener callback posts its work through DensityUtil.runOnUiThread before
                // touching views or toasts.
                DensityUtil.runOnUiThread(new Runnable() {
                    public void run() {
                        if (platform != null) {
                            ShareUser shareUser = new ShareUser();
                            shareUser.setUserGender(platform.getDb().getUserGender());
                            shareUser.setUserIcon(platform.getDb().getUserIcon());
                            shareUser.setUserName(platform.getDb().getUserName());
                            shareUser.setUserId(platform.getDb().getUserId());
                            shareUser.setUnionid(platform.getDb().get("unionid"));//微信用户唯一标识

                            // Passes the platform's own name, which loginWithThirdParty maps to
                            // the id the server expects.
                            loginWithThirdParty(platform.getName(), shareUser);
                        } else {
                            showSafeToast("登录获取数据失败");
                            dismissLoading();
                        }
                    }
                });
            }

            @Override
            public void onError(final Platform platform, int action, Throwable throwable) {
                DensityUtil.runOnUiThread(new Runnable() {
                    public void run() {
                        dismissLoading();
                        showSafeToast("登录失败：" + throwable.getMessage());
                    }
                });
            }

            @Override
            public void onCancel(Platform platform, int action) {
                DensityUtil.runOnUiThread(new Runnable() {
                    public void run() {
                        dismissLoading();
                        showSafeToast("登录取消");
                    }
                });
            }
        });
        platform.SSOSetting(false);
        // The profile request runs only after the listener is set, so its result reaches
        // onComplete, onError or onCancel above.
        platform.showUser(null);//获取用户资料
    }

    /**
     * Bridges the captcha dialog back to the code request. It holds the failed callback to reach
     * its fragment and phone number.
     */
    private static class CaptchaListener implements CaptchaDialog.CaptchaCallback {

        final SendCodeCallback callback;

        CaptchaListener(SendCodeCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onCaptchaEntered(String code) {
            // Resends with scene 1 and the same phone, adding the captcha code. requestSmsCode
            // attaches a new SendCodeCallback, so another 9999 opens the dialog again.
            callback.fragment.requestSmsCode(1, callback.phone, code);
        }
    }

    /**
     * 请求短信验证码
     *
     * @param scene 发送成功后倒计时的消息标识
     * @param code  图形验证码
     */
    private void requestSmsCode(int scene, String phone, String code) {
        // Requests a code with purpose login. code is null on the first attempt and holds the
        // captcha text on a retry.
        HttpRequest<String> request = new SendSmsCodeRequest(phone, "login", code);
        request.setCallback(new SendCodeCallback(this, scene, phone));
        request.execute(this);
    }

    /**
     * 第三方账号登录
     */
    private void loginWithThirdParty(final String platformName, final ShareUser shareUser) {
        // Any platform name other than WEIXIN is sent as qq.
        String platformId = platformName.equals(PlatformNames.WEIXIN) ? "weixin" : "qq";
        final HttpRequest<User> request = new ThirdPartyLoginRequest(shareUser.getUserId(), shareUser.getUnionid(), platformId);
        request.setCallback(new RequestCallback<User>() {

            @Override
            public void onSuccess(User data) {
                handleLoginSuccess(data);
            }

            @Override
            public void onFailure(int errorCode, String message) {
                // Failure code 10090 goes to showLoginError. Any other failure stores the
                // ShareUser, tagged with its platform name, in the user manager and opens
                // LoginPlatformAccountTypeActivity.
                if (errorCode == 10090) {
                    showLoginError(errorCode, message);
                } else {
                    // 保存第三方登录用户信息
                    shareUser.setPlatformName(platformName);
                    K3Application.getInstance().getUserManager().setShareUser(shareUser);

                    // The response can arrive after the screen has gone, so the activity is
                    // started only while it exists and is not destroyed.
                    if (getActivity() != null && !getActivity().isDestroyed()) {
                        startActivity(new Intent(getActivity(), LoginPlatformAccountTypeActivity.class));
                    }
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dismissLoading();
            }

            @Override
            public void onStart() {
                super.onStart();
                // The loading view may already be open from loginWithPlatform. onFinish closes it
                // either way.
                showLoadingWithMessage("请求中，请稍等...");
            }
        });
        request.execute(this);
    }

    /**
     * 用户名密码登录
     */
    private void loginWithPassword() {
        // Checks run in order: username, then password, then password length. For example, a
        // five-character password such as abcde gets the second-length toast and no request is
        // sent.
        final String username = binding.etUsername.getText().toString();
        String password = binding.etPassword.getText().toString();
        if (TextUtils.isEmpty(username)) {
            showSafeToast("请输入用户名");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            showSafeToast("请输入密码");
            return;
        }

        if (password.length() < 6) {
            showSafeToast("密码不能小于6位");
            return;
        }
        HttpRequest<User> request = new PasswordLoginRequest(username, password);
        request.setCallback(new RequestCallback<User>() {

            // onStart and onFinish bracket the request with the loading view.
            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onSuccess(User data) {
                handleLoginSuccess(data);
            }

            @Override
            public void onFailure(int errorCode, String message) {
                showLoginError(errorCode, message);
            }

            @Override
            public void onFinish() {
                dismissLoading();
            }
        });
        request.execute(this);
    }

    /**
     * 手机验证码登录
     */
    private void loginWithSmsCode() {
        // Only non-emptiness is checked for the phone here. The code must have at least four
        // characters, so a three-character entry is rejected before any request.
        final String phone = binding.etPhone.getText().toString();
        final String code = binding.etSmsCode.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            showSafeToast("请输入手机号码");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            showSafeToast("请输入验证码");
            return;
        }
        if (code.length() < 4) {
            showSafeToast("请输入正确的验证码");
            return;
        }
        HttpRequest<User> request = new SmsLoginRequest(phone, code);
        request.setCallback(new RequestCallback<User>() {

            @Override
            public void onSuccess(User data) {
                handleLoginSuccess(data);
            }

            @Override
            public void onFailure(int errorCode, String message) {
                showLoginError(errorCode, message);
            }

            @Override
            public void onFinish() {
                dismissLoading();
            }

            @Override
            public void onStart() {
                showLoading();
            }
        });
        request.execute(this);
    }

    /**
     * 显示登录错误信息
     */
    private void showLoginError(int errorCode, String message) {
        // Code 10090 shows a confirm dialog whose confirm button opens the third-party app xyk3app
        // through Navigator. The cancel button has a null listener. Any other code shows the
        // message as a toast.
        if (errorCode == 10090) {
            DialogUtils.createConfirmDialog(getActivity(), "去登录", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Navigator.openThirdApp(getContext(), "xyk3app");
                }
            }, "取消", null, "提示", message).show();
        } else {
            showSafeToast(message);
        }
    }

    /**
     * 登录成功
     */
    private void handleLoginSuccess(final User userDto) {
        // The user is saved before isLogin is checked, so the screen changes only when saving
        // leaves a logged-in state.
        K3Application.getInstance().getUserManager().saveUser(userDto);

        if (K3Application.getInstance().getUserManager().isLogin()) {
            // 账号处理
            if (userDto != null && !userDto.isMobileVerified()) {//手机号未验证
                // The dialog's screen, kept: in the personal centre the login change replaces
                // this fragment while the dialog stays up.
                final Activity activity = getActivity();
                ActionDialog dialog = new ActionDialog(activity);
                dialog.setActionListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The main screen first: it clears the screens above it.
                        Navigator.openMain(activity);
                        activity.startActivity(new Intent(activity, BindMobile1Activity.class));
                    }
                });
                dialog.show();
            } else {
                Navigator.openMain(getActivity());
            }
        }
    }

    /**
     * The selected tab is drawn bold at size 20 in c_333333 with its indicator view shown. The
     * other tab is drawn normal at size 16 in c_999999 with its indicator hidden. The matching
     * input layout is shown and the other one is hidden.
     */
    private void updateLoginTabs() {
        if (passwordLogin) {
            binding.layoutAccount.setVisibility(View.VISIBLE);
            binding.layoutPhone.setVisibility(View.GONE);

            binding.tvLoginSms.setTextColor(ContextCompat.getColor(getActivity(), R.color.c_999999));
            binding.tvLoginSms.setTypeface(null, Typeface.NORMAL);
            binding.tvLoginSms.setTextSize(16);

            binding.tvLoginAccount.setTextColor(ContextCompat.getColor(getActivity(), R.color.c_333333));
            binding.tvLoginAccount.setTypeface(null, Typeface.BOLD);
            binding.tvLoginAccount.setTextSize(20);

            binding.vwLoginAccount.setVisibility(View.VISIBLE);
            binding.vwLoginSms.setVisibility(View.GONE);
        } else {
            binding.layoutAccount.setVisibility(View.GONE);
            binding.layoutPhone.setVisibility(View.VISIBLE);

            binding.tvLoginAccount.setTextColor(ContextCompat.getColor(getActivity(), R.color.c_999999));
            binding.tvLoginAccount.setTypeface(null, Typeface.NORMAL);
            binding.tvLoginAccount.setTextSize(16);

            binding.tvLoginSms.setTextColor(ContextCompat.getColor(getActivity(), R.color.c_333333));
            binding.tvLoginSms.setTypeface(null, Typeface.BOLD);
            binding.tvLoginSms.setTextSize(20);

            binding.vwLoginAccount.setVisibility(View.GONE);
            binding.vwLoginSms.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroyView() {
        // Removing pending smsScene messages ends the tick chain, so no tick runs after the view
        // is gone. With handler null, a later send success takes the branch in SendCodeCallback
        // that creates a new Handler.
        if (handler != null) {
            handler.removeMessages(smsScene);
            handler = null;
        }
        // The stopped countdown starts again from sixty with the next code.
        countdown = 60;
        super.onDestroyView();
    }
}
