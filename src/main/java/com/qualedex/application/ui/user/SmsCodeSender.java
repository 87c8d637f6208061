/*
 * Shared SMS-code sender for the registration and password screens, bound to one activity and its
 * code button. send checks the phone and requests a code without a captcha. A failure with code
 * 9999 opens a CaptchaDialog, whose callback onCaptchaEntered repeats the request for the same
 * phone with the captcha. On success the tick runnable counts down once per second on the main
 * thread with the button disabled, and a lifecycle observer removes pending ticks when the
 * activity is destroyed.
 */
package com.qualedex.application.ui.user;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import api.SendSmsCodeRequest;

import cn.k3.bao66.R;

import com.qualedex.application.ui.base.BaseActivity;

import dialog.CaptchaDialog;

import http.RequestCallback;

/**
 * Sends the SMS code of an account screen: the captcha dialog first when the server answers 9999,
 * then a 60 s countdown on the code button.
 */
public class SmsCodeSender implements CaptchaDialog.CaptchaCallback {

    private final BaseActivity activity;
    private final TextView button;
    /** login, signup, change or forget. */
    private final String type;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Phone of the last accepted send; a captcha retry reuses it.
     */
    private String phone;
    /**
     * Seconds left; reset to 60 whenever the countdown ends.
     */
    private int countdown = 60;

    /**
     * Posted at once on success, its first run shows 59. Each run reposts itself one second later,
     * and the run that reaches 0, about 59 s on, restores the button and resets the count instead
     * of reposting.
     */
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            countdown--;
            if (countdown <= 0) {
                countdown = 60;
                button.setEnabled(true);
                button.setText(R.string.register_check_code);
            } else {
                button.setEnabled(false);
                button.setText(countdown + activity.getString(R.string.register_retry_code));
                handler.postDelayed(this, 1000);
            }
        }
    };

    public SmsCodeSender(BaseActivity activity, TextView button, String type) {
        this.activity = activity;
        this.button = button;
        this.type = type;
        activity.getLifecycle().addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    // Without this, the reposting tick would keep updating the button of a
                    // destroyed activity.
                    handler.removeCallbacks(tick);
                }
            }
        });
    }

    /**
     * Checks the phone (given, 11 characters) and sends the code to it.
     */
    public void send(String phone) {
        if (TextUtils.isEmpty(phone)) {
            activity.showToast("请输入手机号码");
            return;
        }
        if (phone.length() != 11) {
            activity.showToast("请输入正确的手机号码");
            return;
        }
        // Stored only after both checks pass, so a refused number never reaches the captcha retry.
        this.phone = phone;
        request(null);
    }

    @Override
    public void onCaptchaEntered(String captcha) {
        request(captcha);
    }

    private void request(String captcha) {
        SendSmsCodeRequest request = new SendSmsCodeRequest(phone, type, captcha);
        request.setCallback(new RequestCallback<String>() {
            @Override
            public void onStart() {
                // Disabled during the request so that repeated taps cannot start another one.
                button.setEnabled(false);
                activity.showProgressDialog();
            }

            @Override
            public void onSuccess(String result) {
                activity.showToast("验证码已发送，请注意查收");
                handler.post(tick);
            }

            @Override
            public void onFailure(int code, String message) {
                if (code == 9999) {
                    CaptchaDialog dialog = new CaptchaDialog(activity);
                    dialog.setCaptchaCallback(SmsCodeSender.this);
                    dialog.show();
                } else {
                    activity.showToast(message);
                }
                // Re-enabled on every failure, the captcha case included, so the user can ask
                // again.
                button.setEnabled(true);
                button.setText(R.string.register_check_code);
            }

            @Override
            public void onFinish() {
                activity.dismissProgressDialog();
            }
        });
        request.execute(activity);
    }
}
