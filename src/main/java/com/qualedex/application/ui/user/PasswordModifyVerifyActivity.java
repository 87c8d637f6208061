/*
 * First step of changing the logged-in user's password. Two tab buttons switch between verifying
 * by an SMS code sent to the user's bound mobile and going on to give the old password instead;
 * updateMode keeps the tabs and mobile sections in line with the bySms flag. next() opens
 * PasswordModifyActivity with mobile and code as extras in SMS mode and with no extras otherwise,
 * which is how that screen picks its mode. A RESULT_OK from it closes this screen too.
 */
package com.qualedex.application.ui.user;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.qualedex.application.K3Application;
import com.qualedex.application.databinding.ActivityPasswordModifyVerifyBinding;
import com.qualedex.application.model.User;
import com.qualedex.application.ui.base.BaseBindingActivity;

/**
 * Change password, step 1: verify by an SMS code to the bound mobile, or choose to give the old
 * password in step 2.
 */
public class PasswordModifyVerifyActivity extends BaseBindingActivity<ActivityPasswordModifyVerifyBinding> implements View.OnClickListener {

    private static final int REQUEST_MODIFY = 1;

    /**
     * Mobile of the logged-in user, or null when no user is stored; null and empty both count as
     * no mobile.
     */
    private String mobile;
    /**
     * True for the SMS tab, the default; false for the old-password tab.
     */
    private boolean bySms = true;
    private SmsCodeSender smsCodeSender;

    @Override
    protected ActivityPasswordModifyVerifyBinding inflateBinding() {
        return ActivityPasswordModifyVerifyBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData() {
        User user = K3Application.getInstance().getUserManager().getUser();
        mobile = user != null ? user.getMobile() : null;
    }

    @Override
    protected void initLoad() {
        setToolbarTitle("修改密码");
        binding.etPhone.setText(mobile);
        binding.etPhone.setEnabled(false);
        smsCodeSender = new SmsCodeSender(this, binding.btnSmsCode, "forget");
        binding.btnPwdModify1.setOnClickListener(this);
        binding.btnPwdModify2.setOnClickListener(this);
        binding.btnSmsCode.setOnClickListener(this);
        binding.btnSubmit.setOnClickListener(this);
        updateMode();
    }

    /**
     * By SMS the mobile's fields show, or the note that there is no mobile; by old password neither.
     */
    private void updateMode() {
        boolean hasMobile = !TextUtils.isEmpty(mobile);
        binding.btnPwdModify1.setSelected(bySms);
        binding.btnPwdModify2.setSelected(!bySms);
        binding.mobileLayout.setVisibility(bySms && hasMobile ? View.VISIBLE : View.GONE);
        binding.noneMobileLayout.setVisibility(bySms && !hasMobile ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        if (v == binding.btnPwdModify1 || v == binding.btnPwdModify2) {
            // The tapped tab sets the mode, so tapping the already selected tab changes nothing.
            bySms = v == binding.btnPwdModify1;
            updateMode();
        } else if (v == binding.btnSmsCode) {
            smsCodeSender.send(mobile);
        } else if (v == binding.btnSubmit) {
            next();
        }
    }

    private void next() {
        Intent intent = new Intent(this, PasswordModifyActivity.class);
        if (bySms) {
            String smsCode = binding.etSmsCode.getText().toString();
            // Checked before the code, so a user without a mobile is told to bind one rather than
            // to type a code.
            if (TextUtils.isEmpty(mobile)) {
                showToast("请先绑定手机号");
                return;
            }
            if (TextUtils.isEmpty(smsCode)) {
                showToast("请输入短信验证码");
                return;
            }
            intent.putExtra("mobile", mobile);
            intent.putExtra("smsCode", smsCode);
        }
        // In old-password mode no extras are added, which leaves smsCode null in the next screen.
        startActivityForResult(intent, REQUEST_MODIFY);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_MODIFY && resultCode == RESULT_OK) {
            finish();
        }
    }
}
