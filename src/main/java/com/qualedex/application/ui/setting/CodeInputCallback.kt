/*
 * Retries the SMS code request for one fixed phone once the user enters a captcha, reusing the
 * activity's countdown message id.
 */
package com.qualedex.application.ui.setting

import dialog.CaptchaDialog

class CodeInputCallback(
    private val activity: LoginDeviceVerifyActivity,
    private val phone: String
) : CaptchaDialog.CaptchaCallback {
    override fun onCaptchaEntered(captcha: String?) {
        activity.requestSmsCode(
            activity.countdownWhat,
            phone,
            captcha
        )
    }
}
