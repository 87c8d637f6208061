/*
 * Verifies the user's phone by SMS before opening the login device manager. The number is
 * prefilled from the logged-in user, and the send button requests a code; on success, a
 * main-looper handler ticks a 60-second countdown on the button. A failure with status 9999 opens
 * a captcha dialog, whose CodeInputCallback calls requestSmsCode again with the entered captcha.
 * Submitting validates the phone and code, and a successful DeviceVerifyRequest opens
 * LoginDeviceManageActivity and finishes this screen.
 */
package com.qualedex.application.ui.setting

import api.DeviceVerifyRequest
import api.SendSmsCodeRequest
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.View
import cn.k3.bao66.R
import com.qualedex.application.K3Application
import com.qualedex.application.databinding.ActivityLoginDeviceVerifyBinding
import com.qualedex.application.ui.base.BaseBindingActivity
import dialog.CaptchaDialog
import util.PhoneValidator
import http.RequestCallback

class LoginDeviceVerifyActivity : BaseBindingActivity<ActivityLoginDeviceVerifyBinding>(),
    View.OnClickListener {
    private var mobile: String? = null
    /**
     * Message id shared by the handler, requestSmsCode and CodeInputCallback; it is internal so
     * the callback can pass it back in.
     */
    internal val countdownWhat = 1
    /**
     * Seconds left in the resend countdown. It drops by one on each handler tick and is reset to
     * 60 when it reaches zero.
     */
    private var countdown = 60
    /**
     * Created with the activity and set to null in onDestroy, after its pending countdown messages
     * have been removed.
     */
    private var handler: Handler? = CountdownHandler()

    override fun inflateBinding(): ActivityLoginDeviceVerifyBinding {
        return ActivityLoginDeviceVerifyBinding.inflate(layoutInflater)
    }

    override fun initData() {
        mobile = K3Application.getInstance().userManager.user.mobile
    }

    override fun initLoad() {
        setToolbarTitle("移动设备登录管理")
        binding.etNewMobile.setText(mobile)
        binding.btnSmsCode.setOnClickListener(this)
        binding.btnSubmit.setOnClickListener(this)
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.btnSmsCode -> sendSmsCode()
            R.id.btnSubmit -> submitCode()
        }
    }

    private fun sendSmsCode() {
        val phone = binding.etNewMobile.text.toString()
        if (TextUtils.isEmpty(phone)) {
            showToast("请输入手机号码")
            return
        }
        // Only the length is checked here, with 11 characters accepted, whereas submitCode uses
        // PhoneValidator.isMobile.
        if (phone.length == 11) {
            requestSmsCode(countdownWhat, phone, null)
        } else {
            showToast("请输入正确的手机号码")
        }
    }

    private fun submitCode() {
        val phone = binding.etNewMobile.text.toString()
        val smsCode = binding.etSmsCode.text.toString()
        if (TextUtils.isEmpty(phone)) {
            showToast("请输入手机号码")
            return
        }
        if (!PhoneValidator.isMobile(phone)) {
            showToast("请输入正确的手机号码")
            return
        }
        if (TextUtils.isEmpty(smsCode)) {
            showToast("请输入短信验证码")
            return
        }
        verifyAndOpenManage(phone, smsCode)
    }

    /**
     * captcha is the code from the captcha dialog. It is null on the first attempt and set when
     * the request is retried through CodeInputCallback.
     */
    internal fun requestSmsCode(what: Int, phone: String, captcha: String?) {
        val request = SendSmsCodeRequest(phone, "change", captcha)
        request.setCallback(object : RequestCallback<String>() {
            override fun onFinish() {
                super.onFinish()
                dismissProgressDialog()
            }

            override fun onStart() {
                super.onStart()
                // Disabling the button at start blocks repeat taps while the request runs.
                // onFailure re-enables it, and on success the countdown takes the button over.
                binding.btnSmsCode.isEnabled = false
                showProgressDialog()
            }

            override fun onSuccess(result: String?) {
                showToast("验证码已发送，请注意查收")
                // Starts the countdown. The first tick runs at once and lowers 60 to 59, and each
                // later tick is posted one second after the previous one.
                handler!!.sendEmptyMessage(what)
            }

            override fun onFailure(statusCode: Int, error: String?) {
                // Status 9999 opens the captcha dialog instead of a toast; the dialog's callback
                // resends for the same phone with the entered captcha.
                if (statusCode == 9999) {
                    val captchaDialog: CaptchaDialog =
                        CaptchaDialog(activity)
                    captchaDialog.setCaptchaCallback(
                        CodeInputCallback(
                            this@LoginDeviceVerifyActivity,
                            phone
                        )
                    )
                    captchaDialog.show()
                } else {
                    showToast(error)
                }
                // Both failure paths restore the button and its default label so the user can ask
                // again.
                binding.btnSmsCode.isEnabled = true
                binding.btnSmsCode.setText(R.string.register_check_code)
            }
        })
        request.execute(this)
    }

    private fun verifyAndOpenManage(phone: String, smsCode: String) {
        val request = DeviceVerifyRequest(phone, smsCode)
        request.setCallback(object : RequestCallback<String>() {
            override fun onFailure(statusCode: Int, error: String?) {
                showToast(error)
            }

            override fun onFinish() {
                super.onFinish()
                dismissProgressDialog()
            }

            override fun onStart() {
                super.onStart()
                showProgressDialog()
            }

            override fun onSuccess(result: String?) {
                startActivity(
                    Intent(
                        activity,
                        LoginDeviceManageActivity::class.java
                    )
                )
                // Finishing removes this verify screen, so going back from the manager does not
                // return here.
                finish()
            }
        })
        request.execute(this)
    }

    override fun onDestroy() {
        handler?.let {
            // Dropping queued ticks stops the handler from updating this activity's views after it
            // is destroyed.
            it.removeMessages(countdownWhat)
            handler = null
        }
        super.onDestroy()
    }

    private inner class CountdownHandler : Handler(Looper.getMainLooper()) {
        override fun handleMessage(message: Message) {
            // Trace: at countdown 2, a tick leaves 1, shows "1" plus the retry suffix and posts
            // again. The next tick reaches 0, resets to 60, re-enables the button and posts
            // nothing, which ends the loop.
            if (message.what == countdownWhat) {
                countdown--
                if (countdown <= 0) {
                    countdown = 60
                    binding.btnSmsCode.isEnabled = true
                    binding.btnSmsCode.setText(R.string.register_check_code)
                    return
                }
                binding.btnSmsCode.isEnabled = false
                binding.btnSmsCode.text = (countdown.toString() + resources.getString(R.string.register_retry_code))
                sendEmptyMessageDelayed(countdownWhat, 1000)
            }
        }
    }
}
