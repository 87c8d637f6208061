/*
 * Gathers the new mobile and its SMS code and passes both to step 3 for binding. The code is not
 * checked on this screen. next validates the input, starts step 3 for a result, and a RESULT_OK
 * answer closes this screen as well.
 */
package com.qualedex.application.ui.user;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.qualedex.application.databinding.ActivityMysettingBindMobile2Binding;
import com.qualedex.application.ui.base.BaseBindingActivity;

/**
 * Bind or change mobile, step 2: the new mobile and the SMS code sent to it; step 3 binds them.
 */
public class BindMobile2Activity extends BaseBindingActivity<ActivityMysettingBindMobile2Binding> {

    /**
     * Request code used for step 3, matched again in onActivityResult.
     */
    private static final int REQUEST_BIND = 1;

    @Override
    protected ActivityMysettingBindMobile2Binding inflateBinding() {
        return ActivityMysettingBindMobile2Binding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initLoad() {
        setToolbarTitle("绑定新手机号");
        final SmsCodeSender smsCodeSender = new SmsCodeSender(this, binding.btnSmsCode, "change");
        binding.btnSmsCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends to whatever text is typed; the length check happens only in next.
                smsCodeSender.send(binding.etNewMobile.getText().toString());
            }
        });
        binding.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                next();
            }
        });
    }

    /**
     * Checks the number first and the code second, so only the first problem found is shown.
     */
    private void next() {
        String mobile = binding.etNewMobile.getText().toString();
        String smsCode = binding.etSmsCode.getText().toString();
        if (TextUtils.isEmpty(mobile)) {
            showToast("请输入手机号码");
            return;
        } else if (mobile.length() != 11) {
            showToast("请输入正确的手机号码");
            return;
        }
        if (TextUtils.isEmpty(smsCode)) {
            showToast("请输入短信验证码");
            return;
        }
        Intent intent = new Intent(this, BindMobile3Activity.class);
        intent.putExtra("mobile", mobile);
        intent.putExtra("smsCode", smsCode);
        // Started for a result so that a successful bind in step 3 can close this step too.
        startActivityForResult(intent, REQUEST_BIND);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Bound: this step closes with the last one.
        if (requestCode == REQUEST_BIND && resultCode == RESULT_OK) {
            finish();
        }
    }
}
