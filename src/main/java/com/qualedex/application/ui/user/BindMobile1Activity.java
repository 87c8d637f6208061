/*
 * Checks the currently bound mobile by SMS before step 2 starts. initData reads the mobile from
 * the saved user. initLoad either skips straight on or wires the code button and submit to verify,
 * and a good DeviceVerifyRequest opens step 2 and closes this screen.
 */
package com.qualedex.application.ui.user;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import api.DeviceVerifyRequest;

import com.qualedex.application.K3Application;
import com.qualedex.application.databinding.ActivityMysettingBindMobile1Binding;
import com.qualedex.application.model.User;
import com.qualedex.application.ui.base.BaseBindingActivity;

import http.RequestCallback;

/**
 * Bind or change mobile, step 1: the mobile bound now is verified by an SMS code. An account with
 * no mobile goes straight on to step 2.
 */
public class BindMobile1Activity extends BaseBindingActivity<ActivityMysettingBindMobile1Binding> {

    /**
     * The bound mobile; null when no user is saved or the user has none.
     */
    private String mobile;

    @Override
    protected ActivityMysettingBindMobile1Binding inflateBinding() {
        return ActivityMysettingBindMobile1Binding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData() {
        User user = K3Application.getInstance().getUserManager().getUser();
        mobile = user != null ? user.getMobile() : null;
    }

    @Override
    protected void initLoad() {
        // With no bound mobile there is nothing to check. Finishing here means back from step 2
        // does not land on this screen.
        if (TextUtils.isEmpty(mobile)) {
            startActivity(new Intent(this, BindMobile2Activity.class));
            finish();
            return;
        }
        setToolbarTitle("验证原手机号");
        binding.tvOldMobile.setText("当前绑定的手机号：" + mobile);
        // The field is shown filled and cannot be edited, because both the code and the check
        // always use the field mobile, never the text typed in.
        binding.etPhone.setText(mobile);
        binding.etPhone.setEnabled(false);
        // Uses the same "change" argument as step 2.
        final SmsCodeSender smsCodeSender = new SmsCodeSender(this, binding.btnSmsCode, "change");
        binding.btnSmsCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                smsCodeSender.send(mobile);
            }
        });
        binding.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                verify();
            }
        });
    }

    /**
     * Only checks that a code was typed; the server decides whether it matches.
     */
    private void verify() {
        String smsCode = binding.etSmsCode.getText().toString();
        if (TextUtils.isEmpty(smsCode)) {
            showToast("请输入短信验证码");
            return;
        }
        DeviceVerifyRequest request = new DeviceVerifyRequest(mobile, smsCode);
        request.setCallback(new RequestCallback<String>() {
            @Override
            public void onSuccess(String result) {
                startActivity(new Intent(getActivity(), BindMobile2Activity.class));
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
