/*
 * Lets a user who signed in through a third-party platform bind a phone number and password,
 * creating a merchant account (account type 1, with shop name, brand and address) or a seller
 * account, and then logging in through the platform's bind request. The form is set up from the
 * host activity's account type. The SMS button sends a code and starts a one-second countdown run
 * by the fragment's Handler, which also debounces shop-name checks. Submitting validates the
 * fields, runs the account bind request, then the QQ or Weixin bind request, whose User is saved
 * before navigation. The shopNameVerified flag is shared by the text watcher, focus listener,
 * check callback and merchant submit, and gates merchant submission.
 */
package com.qualedex.application.ui.login;

import api.BindMerchantAccountRequest;
import api.BindSellerAccountRequest;
import api.CheckShopNameRequest;
import api.QQBindRequest;
import api.SendSmsCodeRequest;
import api.WeixinBindRequest;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import cn.k3.bao66.R;

import com.qualedex.application.K3Application;
import com.qualedex.application.databinding.FragmentLoginPlatformNewBinding;
import com.qualedex.application.model.ShareUser;
import com.qualedex.application.model.User;
import com.qualedex.application.ui.base.BaseBindingFragment;
import com.qualedex.application.ui.user.MerchantIdentityAuthActivity;
import com.qualedex.application.util.ImageLoader;
import com.qualedex.application.util.PlatformNames;
import com.qualedex.application.util.SpanUtils;

import dialog.CaptchaDialog;


import utils.DensityUtil;

import navigation.Navigator;

import http.HttpRequest;
import http.RequestCallback;

public class LoginPlatformNewFragment extends BaseBindingFragment<FragmentLoginPlatformNewBinding> implements View.OnClickListener {

    /**
     * Handler message codes; the value 1 of MSG_COUNTDOWN also arrives through SmsCodeCallback's
     * type and CaptchaCallback's literal 1.
     */
    private final int MSG_COUNTDOWN = 1;
    private final int MSG_CHECK_SHOP_NAME = 2;
    /**
     * Drives both the resend countdown and the delayed shop-name check; onDestroyView clears its
     * messages and sets it to null.
     */
    private Handler handler = new CountdownHandler();
    /**
     * Seconds left before another code can be requested; the first tick after a successful send
     * takes it from 60 to 59, and reaching 0 resets it to 60.
     */
    private int countdownSeconds = 60;
    /**
     * Read from the host activity in initView; 1 selects the merchant form and flow, any other
     * value the seller one.
     */
    private int accountType;
    /**
     * True only after a shop-name check succeeded for the text still in the field; every edit
     * clears it, and merchant submit will not proceed without it.
     */
    private boolean shopNameVerified = false;

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        // The cast requires the host to be LoginPlatformAuthActivity; any other host throws
        // ClassCastException here.
        accountType = ((LoginPlatformAuthActivity) getActivity()).getAccountType();
        // Agreement text starts with the fixed prefix; each branch appends its clickable agreement
        // spans, and create() below applies the result to tvAgreement.
        SpanUtils builder = SpanUtils
                .with(binding.tvAgreement)
                .append("我已阅读并同意");

        if (accountType == 1) {
            binding.tvTips.setText("在系统为您创建一个新的厂家账号之前，需要您先完成手机号的绑定!");
            binding.layoutSupplier.setVisibility(View.VISIBLE);
            // Leaving the shop-name field runs a silent check (no loading dialog, no success
            // toast) unless the current text is already verified.
            binding.etShopName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (!hasFocus) {
                        if (!shopNameVerified) {
                            checkShopName(binding.etShopName.getText().toString(), false);
                        }
                    }
                }
            });
            // Debounces checks: each edit cancels any pending MSG_CHECK_SHOP_NAME and posts a new
            // one 1000 ms later, so typing three characters quickly yields one check of the full
            // text one second after the last keystroke. Clearing the field empties the brand and
            // schedules nothing.
            binding.etShopName.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Cleared here and again in afterTextChanged, so any edit invalidates an
                    // earlier successful check before its result is reused.
                    shopNameVerified = false;
                }

                @Override
                public void afterTextChanged(Editable s) {
                    shopNameVerified = false;
                    if (handler.hasMessages(MSG_CHECK_SHOP_NAME)) {
                        handler.removeMessages(MSG_CHECK_SHOP_NAME);
                    }
                    if (TextUtils.isEmpty(s)) {
                        binding.etBrand.setText("");
                    } else {
                        handler.sendEmptyMessageDelayed(MSG_CHECK_SHOP_NAME, 1000);
                    }
                }
            });
            binding.btnSubmit.setText("提交并进入下一步");

            // The merchant form gets two links: the supplier agreement page via Navigator and the
            // seller conduct rules opened as a titled web page.
            builder.append(getString(R.string.supplier_agreement))
                    .setClickSpan(ContextCompat.getColor(getActivity(), R.color.common_theme), false, new View.OnClickListener() {
                        @Override
                        public void onClick(@NonNull View widget) {
                            Navigator.openAgreement(getActivity(), "supplier");
                        }
                    });

            builder.append(getString(R.string.seller_conduct_agreement))
                    .setClickSpan(ContextCompat.getColor(getActivity(), R.color.common_theme), false, new View.OnClickListener() {
                        @Override
                        public void onClick(@NonNull View widget) {
                            String title = "商家违规行为管理规则";
                            Navigator.openUrl(getActivity(), title, "http://notice.example/seller_conduct.html");
                        }
                    });
        } else {
            binding.tvTips.setText("在系统为您创建一个新的卖家账号之前，需要您先完成手机号的绑定!");
            binding.layoutSupplier.setVisibility(View.GONE);
            binding.btnSubmit.setText("确定");
            builder.append(getString(R.string.seller_agreement))
                    .setClickSpan(ContextCompat.getColor(getActivity(), R.color.common_theme), false, new View.OnClickListener() {
                        @Override
                        public void onClick(@NonNull View widget) {
                            Navigator.openAgreement(getActivity(), "seller");
                        }
                    });
        }
        // Must follow the branch so both the prefix and the branch's spans end up in the text
        // view.
        builder.create();

        // The avatar and name come from the stored third-party user; if there is none, the header
        // keeps its layout defaults.
        ShareUser shareUser = K3Application.getInstance().getUserManager().getShareUser();
        if (shareUser != null) {
            binding.tvUsername.setText(shareUser.getUserName());
            ImageLoader.load(getActivity(), binding.ivHeadimg, shareUser.getUserIcon(), R.mipmap.ic_head_img);
        }

        // Both buttons share this fragment as listener and are told apart by view id in onClick.
        binding.btnSmsCode.setOnClickListener(this);
        binding.btnSubmit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnSmsCode:
                onSendSmsClicked();
                break;

            case R.id.btnSubmit:
                submitForm();
                break;
            default:
                break;
        }
    }

    /**
     * 点击发送验证码
     */
    private void onSendSmsClicked() {
        // Validation is by length only: any 11-character text passes and is sent.
        String mobile = binding.etPhone.getText().toString();
        if (TextUtils.isEmpty(mobile)) {
            showSafeToast("请输入手机号码");
            return;
        }
        if (mobile.length() != 11) {
            showSafeToast("请输入正确的手机号码");
            return;
        }
        // 发送短信验证码
        sendSmsCode(MSG_COUNTDOWN, mobile, null);
    }

    /**
     * Handles two messages on the fragment's handler: a countdown tick that reposts itself every
     * second until it reaches zero, and a delayed silent shop-name check.
     */
    private class CountdownHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_COUNTDOWN:
                    countdownSeconds--;
                    // At zero the button is re-enabled and the counter reset so the next send
                    // starts again from 60.
                    if (countdownSeconds <= 0) {
                        countdownSeconds = 60;
                        binding.btnSmsCode.setEnabled(true);
                        binding.btnSmsCode.setText(R.string.register_check_code);
                    } else {
                        binding.btnSmsCode.setEnabled(false);
                        binding.btnSmsCode.setText(countdownSeconds + getResources().getString(R.string.register_retry_code));
                        sendEmptyMessageDelayed(MSG_COUNTDOWN, 1000);
                    }
                    break;
                case MSG_CHECK_SHOP_NAME:
                    // Reads the field when the message fires, not when it was posted, so the check
                    // always uses the latest text.
                    checkShopName(binding.etShopName.getText().toString(), false);
                    break;
            }
        }
    }

    /**
     * Checks run in order and the first failure toasts and stops: phone present and 11 long, both
     * passwords present, password at least 6, passwords equal, code at least 4, agreement ticked.
     * For example "12345" typed twice fails at the length check.
     */
    private void submitForm() {
        final String userPhone = binding.etPhone.getText().toString();
        String userPWD = binding.etPassword.getText().toString();
        String userPWDConfirm = binding.ettpassword.getText().toString();
        String checkCode = binding.etSmsCode.getText().toString();

        if (TextUtils.isEmpty(userPhone)) {
            showSafeToast("请输入手机号码");
            return;
        } else if (userPhone.length() != 11) {
            showSafeToast("请输入正确的手机号码");
            return;
        }

        if (TextUtils.isEmpty(userPWD)) {
            showSafeToast("请输入密码");
            return;
        } else if (TextUtils.isEmpty(userPWDConfirm)) {
            showSafeToast("请输入确认密码");
            return;
        } else if (userPWD.length() < 6) {
            showSafeToast("密码不能小于6位");
            return;
        } else if (!userPWD.equals(userPWDConfirm)) {
            showSafeToast("两次输入密码不一致");
            return;
        }

        if (TextUtils.isEmpty(checkCode)) {
            showSafeToast("请输入验证码");
            return;
        } else if (checkCode.length() < 4) {
            showSafeToast("请输入正确的验证码");
            return;
        }

        if (!binding.checkbox.isChecked()) {
            showSafeToast("请阅读并勾选协议");
            return;
        }

        // 绑定手机号码，注册登录
        if (accountType == 1) {
            // The merchant path also needs a verified shop name and non-empty shop fields before
            // any request is sent.
            bindMerchantAccount(userPhone, userPWD, checkCode);
        } else {
            bindSellerAccount(userPhone, userPWD, checkCode);
        }
    }

    /**
     * 绑定厂账号提交
     *
     * @param mobile    手机号
     * @param password  密码
     * @param smsCode   验证码
     */
    private void bindMerchantAccount(String mobile, String password, String smsCode) {
        // An unverified name starts a check with a loading dialog and returns; a passing check
        // does not resume the submission, so the user must tap submit again.
        if (!shopNameVerified) {
            checkShopName(binding.etShopName.getText().toString(), true);
            return;
        }
        String shopName = binding.etShopName.getText().toString();
        String shopBrand = binding.etBrand.getText().toString();
        String shopAddress = binding.etAddress.getText().toString();
        if (TextUtils.isEmpty(shopName)) {
            showSafeToast("请输入店招");
            return;
        }
        if (TextUtils.isEmpty(shopBrand)) {
            showSafeToast("请输入店招简称");
            return;
        }
        if (TextUtils.isEmpty(shopAddress)) {
            showSafeToast("请输入地址");
            return;
        }

        // The two trailing arguments are always empty strings; brand comes from the field the name
        // check filled.
        HttpRequest<User> request = new BindMerchantAccountRequest(password, mobile, smsCode, shopName, shopBrand, shopAddress, "", "");
        request.setCallback(new RequestCallback<User>() {
            @Override
            public void onSuccess(User result) {
                // The returned User is not used; login goes through the third-party bind with the
                // same phone and password.
                loginWithThirdParty(mobile, password);
            }

            @Override
            public void onFailure(int code, String message) {
                showSafeToast(message);
            }

            @Override
            public void onStart() {
                super.onStart();
                showLoading();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dismissLoading();
            }
        });
        request.execute(this);
    }

    /**
     * showDialog selects loading dialog plus success toast; silent checks from focus loss and the
     * debounce show only failure toasts. An empty name toasts and sends no request.
     */
    private void checkShopName(String shopName, boolean showDialog) {
        if (TextUtils.isEmpty(shopName)) {
            showSafeToast("店招不能空");
            return;
        }
        HttpRequest<String> request = new CheckShopNameRequest(shopName);
        request.setCallback(new RequestCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // A check of text the user has since changed passes nothing.
                if (!shopName.equals(binding.etShopName.getText().toString())) {
                    return;
                }
                // The check's result string becomes the brand field's text.
                binding.etBrand.setText(result);
                if (showDialog) {
                    DensityUtil.showToast("店招检测通过");
                }
                shopNameVerified = true;
            }

            @Override
            public void onFailure(int code, String message) {
                // Any failure empties the brand and clears the flag, so submit will re-check.
                binding.etBrand.setText("");
                DensityUtil.showToast(message);
                shopNameVerified = false;
            }

            @Override
            public void onStart() {
                super.onStart();
                if (showDialog) {
                    showLoadingWithMessage("正在检查店招...");
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (showDialog) {
                    dismissLoading();
                }
            }
        });
        request.execute(this);
    }

    /**
     * 绑定卖家账号提交
     *
     * @param mobile    手机号
     * @param password  密码
     * @param smsCode   验证码
     */
    private void bindSellerAccount(String mobile, String password, String smsCode) {
        // No shop data is sent; the first and last arguments are always empty strings.
        HttpRequest<User> request = new BindSellerAccountRequest("", password, mobile, smsCode, "");
        request.setCallback(new RequestCallback<User>() {
            @Override
            public void onSuccess(User result) {
                loginWithThirdParty(mobile, password);
            }

            @Override
            public void onFailure(int code, String message) {
                showSafeToast(message);
            }

            @Override
            public void onStart() {
                super.onStart();
                showLoading();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dismissLoading();
            }
        });
        request.execute(this);
    }

    // 发送短信验证码
    private void sendSmsCode(int type, String phone, String captcha) {
        // The scene is fixed as signup; captcha is null on the first send and carries the dialog's
        // token on a retry.
        HttpRequest<String> request = new SendSmsCodeRequest(phone, "signup", captcha);
        // The callback keeps the fragment, message type and phone so a captcha retry can resend to
        // the same number.
        request.setCallback(new SmsCodeCallback(this, type, phone));
        request.execute(this);
    }

    /**
     * 使用第三方授权登录
     *
     * @param mobile    手机号
     * @param password  密码
     */
    private void loginWithThirdParty(String mobile, String password) {
        // The third-party user is read again at login time; if it is gone the account bind has
        // already succeeded but no login follows.
        ShareUser share = K3Application.getInstance().getUserManager().getShareUser();
        if (share == null) {
            showSafeToast("未获取到第三方账号授权信息，无法登录");
            return;
        }
        // Only an exact QQ match takes this branch; every other platform name goes to the Weixin
        // request, which also sends the unionid.
        if (share.getPlatformName().equals(PlatformNames.QQ)) {
            HttpRequest<User> request = new QQBindRequest(
                    share.getUserId(),
                    share.getUserName(),
                    share.getUserGender(),
                    share.getUserIcon(),
                    mobile,
                    password
            );
            request.setCallback(new RequestCallback<User>() {
                @Override
                public void onSuccess(User result) {
                    onAuthSuccess(result);
                }

                @Override
                public void onFailure(int code, String message) {
                    showSafeToast(message);
                }

                @Override
                public void onStart() {
                    // Shows its own loading message, distinct from the plain loading used by the
                    // account bind.
                    showLoadingWithMessage("登录中，请稍后...");
                }

                @Override
                public void onFinish() {
                    dismissLoading();
                }
            });
            request.execute(this);
        } else {
            HttpRequest<User> request = new WeixinBindRequest(
                    share.getUserId(),
                    share.getUnionid(),
                    share.getUserName(),
                    share.getUserGender(),
                    share.getUserIcon(),
                    mobile,
                    password
            );
            request.setCallback(new RequestCallback<User>() {
                @Override
                public void onSuccess(User result) {
                    onAuthSuccess(result);
                }

                @Override
                public void onFailure(int code, String message) {
                    showSafeToast(message);
                }

                @Override
                public void onStart() {
                    showLoadingWithMessage("登录中，请稍后...");
                }

                @Override
                public void onFinish() {
                    dismissLoading();
                }
            });
            request.execute(this);
        }
    }

    /**
     * 授权成功结果处理方法
     *
     * @param user 登录用户信息
     */
    private void onAuthSuccess(User user) {
        // 保存用户信息
        K3Application.getInstance().getUserManager().saveUser(user);
        // Login state is cleared only after the new user has been saved.
        Navigator.clearLoginState();
        // Merchants continue to identity verification and the host activity is finished; sellers
        // go to the main screen without finishing it here.
        if (accountType == 1) {
            showSafeToast("资料提交成功");
            startActivity(new Intent(getActivity(), MerchantIdentityAuthActivity.class));
            getActivity().finish();
        } else {
            showSafeToast("注册绑定成功");
            Navigator.openMain(getActivity());
        }
    }

    /**
     * 验证码回调处理
     */
    static class CaptchaCallback implements CaptchaDialog.CaptchaCallback {
        /**
         * Holds the SMS callback to reach its fragment and phone when the captcha is solved.
         */
        final SmsCodeCallback callback;

        CaptchaCallback(SmsCodeCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onCaptchaEntered(String token) {
            // Resends with type 1, which equals MSG_COUNTDOWN, so a successful retry starts the
            // countdown.
            callback.fragment.sendSmsCode(1, callback.phone, token);
        }
    }

    /**
     * 短信验证码请求回调
     */
    static class SmsCodeCallback extends RequestCallback<String> {
        /**
         * Static class with an explicit fragment reference; it reaches the fragment's handler,
         * binding and dialogs through that field.
         */
        final LoginPlatformNewFragment fragment;
        final int type;
        final String phone;

        SmsCodeCallback(LoginPlatformNewFragment fragment, int type, String phone) {
            this.fragment = fragment;
            this.type = type;
            this.phone = phone;
        }

        @Override
        public void onSuccess(String result) {
            fragment.showSafeToast("验证码已发送，请注意查收");
            // Posts the type as the message code at once, so with MSG_COUNTDOWN the first tick
            // runs immediately and shows 59.
            fragment.handler.sendEmptyMessage(this.type);
        }

        @Override
        public void onFailure(int code, String message) {
            // A failure code of 9999 opens the captcha dialog, whose token triggers a resend; any
            // other code shows the server message.
            if (code == 9999) {
                // 需要校验时弹出验证码对话框，通过后带上校验结果重新发送
                CaptchaDialog captchaDialog = new CaptchaDialog(fragment.getActivity());
                captchaDialog.setCaptchaCallback(new CaptchaCallback(this));
                captchaDialog.show();
            } else {
                fragment.showSafeToast(message);
            }
            // The button is re-enabled on every failure, undoing the disable done in onStart.
            fragment.binding.btnSmsCode.setEnabled(true);
            fragment.binding.btnSmsCode.setText(R.string.register_check_code);
        }

        @Override
        public void onStart() {
            super.onStart();
            // Disabled while the request runs; re-enabled by a failure or by the countdown
            // reaching zero.
            fragment.binding.btnSmsCode.setEnabled(false);
            fragment.showLoading();
        }

        @Override
        public void onFinish() {
            super.onFinish();
            fragment.dismissLoading();
        }
    }

    @Override
    public void onDestroyView() {
        // Removing both message codes stops pending ticks and checks from touching the binding
        // after the view is gone.
        if (handler != null) {
            handler.removeMessages(MSG_COUNTDOWN);
            handler.removeMessages(MSG_CHECK_SHOP_NAME);
            handler = null;
        }
        super.onDestroyView();
    }

    @Override
    protected FragmentLoginPlatformNewBinding createBinding() {
        // Inflates with the fragment's own layout inflater and no parent.
        return FragmentLoginPlatformNewBinding.inflate(getLayoutInflater());
    }
}
