/*
 * Registration screen for a seller or a merchant account, chosen by the "type" extra. It shows the
 * shop fields only for a merchant, sends the signup SMS code through SmsCodeSender, validates the
 * form in submit and builds BindMerchantAccountRequest or BindSellerAccountRequest. The agreement
 * checkbox is tested last. When it is unticked, a dialog asks for consent; once consent is given,
 * the dialog ticks the box and runs submit again from the start. A successful request stores the
 * returned user through the user manager and opens the main screen.
 */
package com.qualedex.application.ui.user;

import android.app.Dialog;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import api.BindMerchantAccountRequest;
import api.BindSellerAccountRequest;

import cn.k3.bao66.R;

import com.qualedex.application.K3Application;
import com.qualedex.application.databinding.ActivityRegisterBinding;
import com.qualedex.application.databinding.DialogRegisterPrivacyAgreementBinding;
import com.qualedex.application.model.User;
import com.qualedex.application.ui.base.BaseBindingActivity;
import com.qualedex.application.util.SpanUtils;

import http.HttpRequest;
import http.RequestCallback;

import navigation.Navigator;

/**
 * Registration of a seller (extra "type" 0) or merchant (1) account: phone, SMS code, password
 * twice and, for a merchant, shop name, brand, address, WeChat and QQ. The new account is logged in.
 */
public class RegisterActivity extends BaseBindingActivity<ActivityRegisterBinding> implements View.OnClickListener {

    /**
     * 1 means merchant; any other value, including the default 0 when the extra is missing, is
     * handled as a seller.
     */
    private int userType;
    /**
     * Whether the password field shows plain text; the eye icon toggles it.
     */
    private boolean passwordVisible;
    private SmsCodeSender smsCodeSender;

    @Override
    protected ActivityRegisterBinding inflateBinding() {
        return ActivityRegisterBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData() {
        userType = getIntent().getIntExtra("type", 0);
    }

    @Override
    protected void initLoad() {
        setToolbarTitle(userType == 1 ? "供应商注册" : "卖家注册");
        binding.layoutShop.setVisibility(userType == 1 ? View.VISIBLE : View.GONE);
        // The dialog builds the same text, so both point to the agreement of this account type.
        setAgreementText(binding.tvAgreement);
        smsCodeSender = new SmsCodeSender(this, binding.btnSmsCode, "signup");
        binding.btnSmsCode.setOnClickListener(this);
        binding.btnSubmit.setOnClickListener(this);
        binding.ivSeePassword.setOnClickListener(this);
    }

    /**
     * "我已阅读并同意" and the agreement of the account type, as a link.
     */
    private void setAgreementText(TextView textView) {
        // Key given to Navigator.openAgreement: "supplier" for a merchant, "seller" otherwise.
        final String type = userType == 1 ? "supplier" : "seller";
        SpanUtils.with(textView).append("我已阅读并同意")
                .append(getString(userType == 1 ? R.string.supplier_agreement_info : R.string.seller_agreement_info))
                .setClickSpan(ContextCompat.getColor(this, R.color.common_theme), false, new View.OnClickListener() {
                    @Override
                    public void onClick(View widget) {
                        Navigator.openAgreement(getActivity(), type);
                    }
                }).create();
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id among the three views that initLoad gives this listener.
        switch (v.getId()) {
            case R.id.btnSmsCode:
                smsCodeSender.send(binding.etPhone.getText().toString());
                break;
            case R.id.btnSubmit:
                submit();
                break;
            case R.id.ivSeePassword:
                passwordVisible = !passwordVisible;
                // Only etPassword is toggled; the confirmation field ettpassword is not touched
                // here. The cursor is then set to the end of the text.
                binding.etPassword.setInputType(passwordVisible ? InputType.TYPE_CLASS_TEXT
                        : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                binding.ivSeePassword.setImageResource(passwordVisible ? R.mipmap.icon_eye : R.mipmap.icon_close_eye);
                binding.etPassword.setSelection(binding.etPassword.getText().length());
                break;
        }
    }

    /**
     * Checks stop at the first failure, in screen order: phone present and exactly 11 characters
     * (10 digits are refused), code, password and its confirmation, the 6-character minimum and
     * the match, then for a merchant the shop name, brand and address.
     */
    private void submit() {
        String phone = binding.etPhone.getText().toString();
        String smsCode = binding.etSmsCode.getText().toString();
        String password = binding.etPassword.getText().toString();
        String passwordAgain = binding.ettpassword.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            showToast("请输入手机号码");
            return;
        } else if (phone.length() != 11) {
            showToast("请输入正确的手机号码");
            return;
        }
        if (TextUtils.isEmpty(smsCode)) {
            showToast("请输入验证码");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            showToast("请输入密码");
            return;
        } else if (TextUtils.isEmpty(passwordAgain)) {
            showToast("请输入确认密码");
            return;
        } else if (password.length() < 6) {
            showToast("密码不能小于6位");
            return;
        } else if (!password.equals(passwordAgain)) {
            showToast("两次输入密码不一致");
            return;
        }
        HttpRequest<User> request;
        if (userType == 1) {
            String shopName = binding.etShopName.getText().toString();
            String brand = binding.etBrand.getText().toString();
            String address = binding.etAddress.getText().toString();
            if (TextUtils.isEmpty(shopName)) {
                showToast("请输入店铺名称");
                return;
            }
            if (TextUtils.isEmpty(brand)) {
                showToast("请输入店招简称");
                return;
            }
            if (TextUtils.isEmpty(address)) {
                showToast("请输入地址");
                return;
            }
            // QQ and WeChat are passed as typed and may be empty; of the shop fields, only shop
            // name, brand and address are required.
            request = new BindMerchantAccountRequest(password, phone, smsCode, shopName, brand, address,
                    binding.etQq.getText().toString(), binding.etWechat.getText().toString());
        } else {
            request = new BindSellerAccountRequest("", password, phone, smsCode, "");
        }
        // The agreement is tested only after every field passes, so the dialog never appears for a
        // form that would be refused; the request built above is dropped, and submit builds a new
        // one when it runs again.
        if (!binding.checkbox.isChecked()) {
            showPrivacyAgreementDialog();
            return;
        }
        request.setCallback(new RequestCallback<User>() {
            @Override
            public void onSuccess(User user) {
                showToast("注册成功");
                // The returned user is saved as the current user before the main screen opens.
                K3Application.getInstance().getUserManager().saveUser(user);
                Navigator.openMain(getActivity());
            }

            @Override
            public void onFailure(int code, String message) {
                showToast(message);
            }
        });
        request.startWithLoading(this);
    }

    /**
     * Asks for the agreement before registering; agreeing ticks it and submits again.
     */
    private void showPrivacyAgreementDialog() {
        // A dialog with the CommonDialog style and no title bar; requestWindowFeature has to come
        // before setContentView.
        final Dialog dialog = new Dialog(this, R.style.CommonDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        final DialogRegisterPrivacyAgreementBinding dialogBinding = DialogRegisterPrivacyAgreementBinding.inflate(getLayoutInflater());
        dialog.setContentView(dialogBinding.getRoot());
        dialogBinding.tipsText.setText(userType == 1 ? "注册供应商账号前，请阅读并同意以下协议，注册后需完成身份认证"
                : "注册卖家账号前，请阅读并同意以下协议");
        setAgreementText(dialogBinding.agreementText);
        dialogBinding.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // closeButton acts as the agree button: it requires the dialog's own checkbox, then ticks
        // the form's checkbox so that the rerun of submit passes the agreement test and sends the
        // request.
        dialogBinding.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!dialogBinding.agreementCheckBox.isChecked()) {
                    showToast("请阅读并勾选协议");
                    return;
                }
                dialog.dismiss();
                binding.checkbox.setChecked(true);
                submit();
            }
        });
        // The dialog spans the full window width and wraps its content's height.
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }
}
