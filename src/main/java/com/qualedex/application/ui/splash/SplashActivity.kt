package com.qualedex.application.ui.splash

import android.content.Intent
import android.view.View
import cn.k3.bao66.R
import com.qualedex.application.ad.AdHandle
import com.qualedex.application.ad.AdProvider
import com.qualedex.application.ad.SplashListener
import com.qualedex.application.ad.YlhAdProvider
import com.qualedex.application.databinding.ActivitySplashBinding
import com.qualedex.application.ui.MainActivity
import com.qualedex.application.ui.base.BaseBindingActivity
import utils.SpUtils
import logging.AppLogger

/**
 * The launcher. The first run shows the guide over the main screen; later runs show the splash ad
 * in adContainer and open the main screen when it closes, fails or is skipped.
 */
class SplashActivity : BaseBindingActivity<ActivitySplashBinding>() {

    private val adProvider: AdProvider = YlhAdProvider()

    private var splashAd: AdHandle? = null

    /** Set once the main screen is opened, so a late ad callback does not open it again. */
    private var mainOpened = false

    override fun inflateBinding(): ActivitySplashBinding {
        return ActivitySplashBinding.inflate(layoutInflater)
    }

    override fun initData() {
    }

    override fun initView() {
        super.initView()
        // Only the SDK's ad is shown here: the own-advert area stays hidden, so the container
        // fills the screen.
        binding.vwAdvLayout.visibility = View.GONE
        binding.vwAdvSkip.setOnClickListener { openMain() }
    }

    override fun initLoad() {
        if (SpUtils.getString(KEY_GUIDE_SHOWN, "").isEmpty()) {
            SpUtils.putString(KEY_GUIDE_SHOWN, "1")
            // The main screen goes below the guide, which its last page's open button closes.
            startActivities(
                arrayOf(
                    Intent(this, MainActivity::class.java),
                    Intent(this, GuideActivity::class.java)
                )
            )
            finish()
            return
        }
        adProvider.init(this)
        splashAd = adProvider.loadSplashAd(this, binding.adContainer, AD_TIMEOUT_MS, object : SplashListener {
            override fun onLoaded(expireTime: Long) = Unit

            override fun onPresent() = Unit

            override fun onExposure() = Unit

            override fun onTick(remainingTimeMs: Long) {
                binding.vwAdvSkip.text = getString(R.string.label_skip) + " " + (remainingTimeMs + 999) / 1000
            }

            override fun onClicked() = Unit

            override fun onDismissed() {
                openMain()
            }

            override fun onFailed(code: Int?, message: String?) {
                AppLogger.warn(TAG, "splash ad failed: $code $message")
                openMain()
            }
        })
    }

    override fun onDestroy() {
        splashAd?.destroy()
        super.onDestroy()
    }

    private fun openMain() {
        if (mainOpened) {
            return
        }
        mainOpened = true
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }

    private companion object {
        const val KEY_GUIDE_SHOWN = "guide_shown"

        const val AD_TIMEOUT_MS = 3000
    }
}
