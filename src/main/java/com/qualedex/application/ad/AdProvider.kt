package com.qualedex.application.ad

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup

/** 广告提供方：初始化广告 SDK，加载开屏、首页 Banner 和个人中心 Banner。 */
interface AdProvider {

    fun init(context: Context)

    /** Shows the splash ad in adContainer; the listener hears how it goes. */
    fun loadSplashAd(
        activity: Activity,
        adContainer: ViewGroup,
        timeoutMs: Int,
        listener: SplashListener
    ): AdHandle

    fun loadHomeBannerAd(
        context: Context,
        widthDp: Int,
        heightDp: Int,
        listener: AdListener
    ): AdHandle

    fun loadPersonalCenterBannerAd(
        activity: Activity,
        widthDp: Int,
        listener: AdListener
    ): AdHandle
}

/** A loaded or loading ad. Destroying it releases the ad and silences its listener. */
interface AdHandle {
    fun destroy()
}

/** An ad with a view the caller places on screen. */
interface AdView : AdHandle {
    val view: View
}

/** Callbacks of a splash ad, on the main thread. */
interface SplashListener {
    fun onLoaded(expireTime: Long)

    fun onPresent()

    fun onExposure()

    fun onTick(remainingTimeMs: Long)

    fun onClicked()

    /** The ad has closed: the splash screen moves on. */
    fun onDismissed()

    /** code is null when the SDK could not start. */
    fun onFailed(code: Int?, message: String?)
}

/** Callbacks of a banner ad, on the main thread. */
interface AdListener {
    fun onLoaded(ad: AdView)

    fun onShown(ad: AdView)

    fun onFailed(code: Int?, message: String?)

    fun onRenderFail(ad: AdView?)

    fun onClosed(ad: AdView?)
}
