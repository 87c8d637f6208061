/*
 * Middle step of the forgotten-password flow: shows the account name and its mobile (both from
 * intent extras, the mobile locked), sends an SMS code to that mobile through SmsCodeSender and
 * passes mobile and typed code on to PasswordForgetModifyActivity. It waits for that screen's
 * result and closes itself once the password has been reset.
 */
package com.qualedex.application.ui.user;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.qualedex.application.databinding.ActivityPasswordForgetVerifyBinding;
import com.qualedex.application.ui.base.BaseBindingActivity;

/**
 * Forgotten password, step 2: the SMS code sent to the account's mobile; step 3 uses it.
 */
public class PasswordForgetVerifyActivity extends BaseBindingActivity<ActivityPasswordForgetVerifyBinding> {

    /**
     * Request code of the modify step, matched in onActivityResult.
     */
    private static final int REQUEST_MODIFY = 1;

    private String mobile;

    @Override
    protected ActivityPasswordForgetVerifyBinding inflateBinding() {
        return ActivityPasswordForgetVerifyBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData() {
        mobile = getIntent().getStringExtra("mobile");
    }

    @Override
    protected void initLoad() {
        setToolbarTitle("找回密码");
        binding.tvUsername.setText("账号：" + getIntent().getStringExtra("username"));
        binding.etNewMobile.setText(mobile);
        // Locked so the code is always sent to the mobile from the extras, the same one the next
        // step receives.
        binding.etNewMobile.setEnabled(false);
        final SmsCodeSender smsCodeSender = new SmsCodeSender(this, binding.btnSmsCode, "forget");
        binding.btnSmsCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                smsCodeSender.send(mobile);
            }
        });
        binding.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String smsCode = binding.etSmsCode.getText().toString();
                // The code is not checked any further here; it goes to the next step as typed.
                if (TextUtils.isEmpty(smsCode)) {
                    showToast("请输入短信验证码");
                    return;
                }
                Intent intent = new Intent(getActivity(), PasswordForgetModifyActivity.class);
                intent.putExtra("mobile", mobile);
                intent.putExtra("smsCode", smsCode);
                startActivityForResult(intent, REQUEST_MODIFY);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, such as the user backing out of step 3, keeps this screen open for a
        // new code or another try.
        if (requestCode == REQUEST_MODIFY && resultCode == RESULT_OK) {
            finish();
        }
    }
}
