/*
 * Gates every ad load behind a two-phase SDK startup and hands callers a handle at once, before
 * any ad exists. ensureSdkReady queues a ready/failed callback pair under the object lock and lets
 * only one caller trigger initialization and start at a time. completeSdkStart records the
 * outcome, empties the queue, and runs each queued callback on the main thread. The three load
 * methods each build a handle whose ready callback creates or loads the real SDK ad. The splash
 * and home-banner handles keep a destroyed flag that drops SDK events arriving after destroy.
 * sdkInitialized, sdkStarting, sdkReady and pendingReadyActions are the state shared across all of
 * this.
 */
package com.qualedex.application.ad

import config.AdConfig
import logging.AppLogger
import utils.DensityUtil
import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import com.qq.e.ads.banner2.UnifiedBannerADListener
import com.qq.e.ads.banner2.UnifiedBannerView
import com.qq.e.ads.nativ.ADSize
import com.qq.e.ads.nativ.NativeExpressAD
import com.qq.e.ads.nativ.NativeExpressADView
import com.qq.e.ads.splash.SplashAD
import com.qq.e.ads.splash.SplashADListener
import com.qq.e.comm.managers.GDTAdSdk
import com.qq.e.comm.managers.setting.GlobalSetting
import com.qq.e.comm.util.AdError
import java.util.concurrent.atomic.AtomicReference

/** 优量汇广告提供方，统一初始化优量汇 SDK 并映射开屏、首页 Banner 和个人中心 Banner。 */
class YlhAdProvider : AdProvider {

    /**
     * One request waiting for startup to finish. Each queue drain runs exactly one of its two
     * callbacks, chosen by the start result.
     */
    private data class PendingReadyAction(
        val onReady: () -> Unit,
        val onFailed: (String?) -> Unit
    )

    /**
     * Set only on the main thread, after initWithoutStart returns. It stays true after a failed
     * start, so a retry goes straight to GDTAdSdk.start.
     */
    @Volatile
    private var sdkInitialized = false

    /**
     * Written only by completeSdkStart. Once true, requests skip the queue. A failed start writes
     * false, so the next request tries again.
     */
    @Volatile
    private var sdkReady = false

    /**
     * True from the moment one caller is picked to start the SDK until completeSdkStart runs.
     * While true, other callers only enqueue and return.
     */
    @Volatile
    private var sdkStarting = false
    /**
     * SDK initialization, SDK start and all queued callbacks are posted here, so they run on the
     * main thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * A plain list, read and written only inside synchronized(this).
     */
    private val pendingReadyActions = mutableListOf<PendingReadyAction>()

    override fun init(context: Context) {
        AdLog.d(
            "ylh",
            stage = "init_called",
            message = "package=${context.packageName} appId=${AdLog.formatId(AdConfig.APP_ID)} initialized=$sdkInitialized starting=$sdkStarting ready=$sdkReady"
        )
        // The application context is passed so no Activity is held. The default no-op callbacks
        // mean init only warms the SDK up.
        ensureSdkReady(context = context.applicationContext)
    }

    /**
     * SDK 的初始化和启动是两个阶段：
     *
     * 1. `initWithoutStart(...)` 负责 SDK 基础初始化。
     * 2. `start(...)` 真正建立 SDK 运行链路。
     *
     * 真正可加载广告，必须等待 `GDTAdSdk.start(...)` 的异步成功回调。
     */
    private fun ensureSdkReady(
        context: Context,
        onReady: () -> Unit = {},
        onFailed: (String?) -> Unit = {}
    ) {
        AdLog.d(
            "ylh",
            stage = "ensure_ready",
            message = "initialized=$sdkInitialized starting=$sdkStarting ready=$sdkReady"
        )
        val warmStart: Boolean
        val pendingCount: Int
        var shouldStart = false
        // The readiness check, enqueue and start claim happen as one locked step. For example, a
        // first caller with nothing ready is queued with shouldStart=true. A second caller
        // arriving during that start is queued with shouldStart=false, and pending becomes 2.
        synchronized(this) {
            val alreadyReady = sdkReady
            if (!alreadyReady) {
                // completeSdkStart swaps the list under this same lock. So an action added here is
                // always drained by the start already in flight or by the one this caller is about
                // to launch.
                pendingReadyActions += PendingReadyAction(onReady = onReady, onFailed = onFailed)
                if (!sdkStarting) {
                    sdkStarting = true
                    shouldStart = true
                }
            }
            warmStart = alreadyReady
            pendingCount = pendingReadyActions.size
        }

        AdLog.d(
            "ylh",
            stage = "ensure_ready_decision",
            message = "runImmediately=$warmStart shouldStart=$shouldStart pending=$pendingCount"
        )
        // Even when the SDK is already ready, onReady is posted rather than called inline. It
        // therefore always runs later on the main thread, just as it does after a cold start.
        if (warmStart) {
            mainHandler.post { onReady() }
            return
        }
        // This caller's action stays queued and is completed by the start another caller already
        // launched.
        if (!shouldStart) {
            return
        }
        mainHandler.post {
            try {
                if (!sdkInitialized) {
                    AdLog.d(
                        "ylh",
                        stage = "sdk_init_start",
                        message = "appId=${AdLog.formatId(AdConfig.APP_ID)}"
                    )
                    GlobalSetting.setChannel(999)
                    // If this throws, sdkInitialized stays false, so the next attempt repeats
                    // initialization before starting.
                    GDTAdSdk.initWithoutStart(context.applicationContext, AdConfig.APP_ID)
                    sdkInitialized = true
                    AdLog.d("ylh", "sdk_init_complete")
                }
                AdLog.d("ylh", "sdk_start_called")
                GDTAdSdk.start(
                    object : GDTAdSdk.OnStartListener {
                        override fun onStartSuccess() {
                            AppLogger.info(TAG, "sdk start success")
                            AdLog.d("ylh", "sdk_start_success")
                            completeSdkStart(true, null)
                        }

                        override fun onStartFailed(exception: Exception) {
                            AppLogger.log(TAG, exception)
                            AdLog.e("ylh", "sdk_start_failed", exception)
                            completeSdkStart(false, exception.message)
                        }
                    }
                )
            } catch (throwable: Throwable) {
                AppLogger.log(TAG, throwable)
                AdLog.e("ylh", "sdk_init_failed", throwable)
                completeSdkStart(false, throwable.message)
            }
        }
    }

    /** 开屏广告经由 SDK ready 门控后再创建 SDK 广告对象。 */
    override fun loadSplashAd(
        activity: Activity,
        adContainer: ViewGroup,
        timeoutMs: Int,
        listener: SplashListener
    ): AdHandle {
        AdLog.d(
            "ylh",
            stage = "load_requested",
            message = "placementId=${AdLog.formatId(AdConfig.SPLASH_AD_ID)} timeoutMs=$timeoutMs initialized=$sdkInitialized starting=$sdkStarting ready=$sdkReady ${AdLog.describeContainer(adContainer)}"
        )
        // Created before the SDK is ready. If the handle is destroyed while waiting, show returns
        // without creating a SplashAD.
        val splashAdHolder = SplashAdHolder(listener)
        ensureSdkReady(
            context = activity.applicationContext,
            onReady = {
                AdLog.d("ylh", stage = "load_sdk_ready", message = AdLog.describeContainer(adContainer))
                splashAdHolder.show(activity, adContainer, timeoutMs)
            },
            onFailed = { message ->
                AdLog.d("ylh", stage = "load_sdk_failed", message = "message=${message.orEmpty()}")
                splashAdHolder.onSdkStartFailed(message)
            }
        )
        // Returned at once. Every outcome, including an SDK start failure, reaches the
        // SplashListener later on the main thread.
        return splashAdHolder
    }

    /**
     * 首页 Banner 使用 NativeExpressAD。SDK 未启动时 onReady 和失败回调都会回主线程。
     */
    override fun loadHomeBannerAd(
        context: Context,
        widthDp: Int,
        heightDp: Int,
        listener: AdListener
    ): AdHandle {
        val adSize = ADSize(DensityUtil.dp2px(widthDp.toFloat()), DensityUtil.dp2px(heightDp.toFloat()))
        // The handle exists before loading starts, so destroy can be called on it while the SDK is
        // still starting.
        val nativeBannerAd = NativeBannerAd(listener = listener)
        AppLogger.info(
            TAG,
            "native.load start adId=${AdConfig.NATIVE_AD_ID} size=${DensityUtil.dp2px(widthDp.toFloat())}x${DensityUtil.dp2px(heightDp.toFloat())}"
        )
        ensureSdkReady(
            context = context.applicationContext,
            onReady = {
                nativeBannerAd.loadAd(context = context.applicationContext, adSize = adSize)
            },
            onFailed = { message ->
                nativeBannerAd.onSdkStartFailed(message)
            }
        )
        return nativeBannerAd
    }

    /** 个人中心 Banner 底层使用 SDK 提供的 UnifiedBannerView，经由 SDK ready 门控后再加载。 */
    override fun loadPersonalCenterBannerAd(
        activity: Activity,
        widthDp: Int,
        listener: AdListener
    ): AdHandle {
        // The banner listener is built before its holder exists. It reaches the holder through
        // this reference, which is filled in just below.
        val bannerHolderRef = AtomicReference<BannerAdHolder?>()
        val bannerView = UnifiedBannerView(
            activity,
            AdConfig.BANNER_AD_ID,
            BannerAdEventListener(listener, bannerHolderRef)
        )
        val bannerAdHolder = BannerAdHolder(bannerView)
        bannerHolderRef.set(bannerAdHolder)
        // onLoaded is reported right away with the holder, before the SDK is ready or any ad
        // arrives. onShown follows later from onADReceive.
        listener.onLoaded(bannerAdHolder)
        AppLogger.info(
            TAG,
            "personal banner load start adId=${AdConfig.BANNER_AD_ID} width=$widthDp"
        )
        ensureSdkReady(
            context = activity.applicationContext,
            onReady = { bannerView.loadAD() },
            onFailed = { message -> listener.onFailed(null, message ?: "ylh sdk start failed") }
        )
        // The handle shares the reference with the listener. After destroy clears it, a later
        // receive reports nothing and a later close passes null.
        return BannerAdHandle(bannerHolderRef)
    }

    private class SplashAdHolder(
        private val listener: SplashListener
    ) : AdHandle {

        /**
         * Read by SDK callbacks that may arrive after destroy. Every forwarding branch checks it
         * first.
         */
        @Volatile
        private var destroyed = false
        private var splashAd: SplashAD? = null

        fun show(activity: Activity, adContainer: ViewGroup, timeoutMs: Int) {
            // Handles a destroy that happened while the request waited for SDK startup.
            if (destroyed) {
                AdLog.d("ylh", stage = "request_skipped", message = "reason=handle_destroyed")
                return
            }
            AdLog.d(
                "ylh",
                stage = "request_create",
                message = "placementId=${AdLog.formatId(AdConfig.SPLASH_AD_ID)} timeoutMs=$timeoutMs ${AdLog.describeContainer(adContainer)}"
            )
            // The constructor receives timeoutMs, and also assigns splashAd before
            // showFullScreenAd is called, so destroy logs hadSplashAd=true during the request.
            val ad = SplashAD(
                activity,
                AdConfig.SPLASH_AD_ID,
                object : SplashADListener {
                    override fun onADClicked() {
                        AdLog.d("ylh", "callback_clicked")
                        if (!destroyed) {
                            listener.onClicked()
                        }
                    }

                    override fun onADDismissed() {
                        AdLog.d("ylh", "callback_dismissed")
                        // The reference is dropped once the ad finishes, so a later destroy logs
                        // hadSplashAd=false.
                        splashAd = null
                        if (!destroyed) {
                            listener.onDismissed()
                        }
                    }

                    override fun onADExposure() {
                        AdLog.d("ylh", "callback_exposure")
                        if (!destroyed) {
                            listener.onExposure()
                        }
                    }

                    override fun onADLoaded(expireTime: Long) {
                        AdLog.d(
                            "ylh",
                            stage = "callback_loaded",
                            message = "time=$expireTime destroyed=$destroyed"
                        )
                        if (!destroyed) {
                            listener.onLoaded(expireTime)
                        }
                    }

                    override fun onADPresent() {
                        AdLog.d("ylh", stage = "callback_present", message = AdLog.describeContainer(adContainer))
                        if (!destroyed) {
                            listener.onPresent()
                        }
                    }

                    override fun onADTick(remainingTimeMs: Long) {
                        AdLog.d(
                            "ylh",
                            stage = "callback_tick",
                            message = "remainingMs=$remainingTimeMs"
                        )
                        if (!destroyed) {
                            listener.onTick(remainingTimeMs)
                        }
                    }

                    override fun onNoAD(adError: AdError) {
                        AdLog.d(
                            "ylh",
                            stage = "callback_no_ad",
                            message = "code=${adError.errorCode} message=${adError.errorMsg}"
                        )
                        // A no-ad result also releases the SDK object before the error is
                        // reported.
                        splashAd = null
                        if (!destroyed) {
                            listener.onFailed(adError.errorCode, adError.errorMsg)
                        }
                    }
                },
                timeoutMs
            ).also { splashAd = it }
            AdLog.d("ylh", stage = "show_full_screen_called", message = AdLog.describeContainer(adContainer))
            ad.showFullScreenAd(adContainer)
        }

        override fun destroy() {
            AdLog.d(
                "ylh",
                stage = "handle_destroy",
                message = "hadSplashAd=${splashAd != null}"
            )
            // destroy makes no call into the SplashAD. It only stops callbacks from reaching the
            // listener and drops the reference.
            destroyed = true
            splashAd = null
        }

        /**
         * A null error code tells the listener the failure came from SDK startup, not from an ad
         * request.
         */
        fun onSdkStartFailed(message: String?) {
            AdLog.d("ylh", stage = "sdk_unavailable", message = "message=${message.orEmpty()}")
            if (!destroyed) {
                listener.onFailed(null, message ?: "ylh sdk start failed")
            }
        }
    }

    private class NativeBannerAd(
        private val listener: AdListener
    ) : AdHandle {

        @Volatile
        private var destroyed = false
        /**
         * Each loadAd call builds a new NativeExpressAD, replacing any earlier one.
         */
        private var nativeAd: NativeExpressAD? = null
        private var currentView: NativeExpressAdHolder? = null

        /**
         * The flag is set first, so callbacks arriving from now on destroy their views instead of
         * forwarding them.
         */
        override fun destroy() {
            destroyed = true
            currentView?.destroy()
            currentView = null
            nativeAd = null
        }

        fun loadAd(context: Context, adSize: ADSize) {
            if (destroyed) {
                return
            }
            nativeAd = NativeExpressAD(
                context,
                adSize,
                AdConfig.NATIVE_AD_ID,
                object : NativeExpressAD.NativeExpressADListener {
                    override fun onNoAD(adError: AdError?) {
                        if (!destroyed) {
                            listener.onFailed(adError?.errorCode, adError?.errorMsg)
                        }
                    }

                    // One ad is requested, but a list of any size is handled. With three views,
                    // the first is wrapped and the other two are destroyed. With an empty list,
                    // the listener gets onFailed.
                    override fun onADLoaded(views: MutableList<NativeExpressADView>) {
                        // After destroy, delivered views are released rather than kept.
                        if (destroyed) {
                            views.forEach { it.destroy() }
                            return
                        }
                        AppLogger.info(TAG, "native.load ok count=${views.size}")
                        // An earlier view is destroyed before being replaced, so at most one view
                        // is held.
                        currentView?.destroy()
                        currentView = views.firstOrNull()?.let(::NativeExpressAdHolder)
                        views.drop(1).forEach { it.destroy() }
                        currentView?.let { holder ->
                            if (holder.view.boundData?.adPatternType == 2) {
                                holder.view.setMediaListener(null)
                            }
                            // Rendering finishes asynchronously and reports through
                            // onRenderSuccess or onRenderFail.
                            holder.view.render()
                        } ?: run {
                            listener.onFailed(null, "ylh home banner empty")
                        }
                    }

                    override fun onRenderSuccess(view: NativeExpressADView?) {
                        if (destroyed) {
                            view?.destroy()
                            return
                        }
                        // The rendered view is matched by identity to the held holder, or wrapped
                        // fresh if it differs. A null view returns without notifying the listener.
                        val renderedView = currentView?.takeIf { it.view === view }
                            ?: view?.let(::NativeExpressAdHolder)
                            ?: return
                        currentView = renderedView
                        // Both events are fired together on render success, in this order.
                        listener.onLoaded(renderedView)
                        listener.onShown(renderedView)
                    }

                    override fun onRenderFail(view: NativeExpressADView?) {
                        if (destroyed) {
                            view?.destroy()
                            return
                        }
                        // The failed view is destroyed before the listener sees it. currentView is
                        // cleared only if it was that same view.
                        val failedView = currentView?.takeIf { it.view === view } ?: view?.let(::NativeExpressAdHolder)
                        currentView = if (currentView?.view === view) null else currentView
                        failedView?.destroy()
                        listener.onRenderFail(failedView)
                    }

                    // Exposure, click and leave-application events are not forwarded.
                    override fun onADExposure(view: NativeExpressADView?) {
                    }

                    override fun onADClicked(view: NativeExpressADView?) {
                    }

                    override fun onADClosed(view: NativeExpressADView?) {
                        if (destroyed) {
                            return
                        }
                        // The closed view is not destroyed here; the listener receives it.
                        // Clearing currentView means a later destroy of this handle no longer
                        // reaches that view.
                        val adView = currentView?.takeIf { it.view === view } ?: view?.let(::NativeExpressAdHolder)
                        currentView = if (currentView?.view === view) null else currentView
                        listener.onClosed(adView)
                    }

                    override fun onADLeftApplication(view: NativeExpressADView?) {
                    }
                }
            )
            // Requests a single ad. The result arrives in onADLoaded or onNoAD.
            nativeAd?.loadAD(1)
        }

        fun onSdkStartFailed(message: String?) {
            if (!destroyed) {
                listener.onFailed(null, message ?: "ylh sdk start failed")
            }
        }
    }

    /**
     * Wraps one native view as an AdView whose destroy first detaches it from its parent, then
     * releases it.
     */
    private class NativeExpressAdHolder(
        override val view: NativeExpressADView
    ) : AdView {
        override fun destroy() {
            (view.parent as? ViewGroup)?.removeView(view)
            view.destroy()
        }
    }

    /**
     * Completes the in-flight start. The queue is copied and cleared under the lock, and the
     * callbacks run later on the main thread. For example, a success with two queued requests runs
     * both onReady callbacks in the order they were queued. Any request arriving after the lock is
     * released already sees sdkReady and takes the warm path.
     */
    internal fun completeSdkStart(success: Boolean, message: String?) {
        val pendingActions: List<PendingReadyAction>
        synchronized(this) {
            sdkStarting = false
            // A failure leaves sdkReady false and sdkStarting false, so the next ensureSdkReady
            // starts the SDK again.
            sdkReady = success
            pendingActions = pendingReadyActions.toList()
            pendingReadyActions.clear()
        }
        AdLog.d(
            "ylh",
            stage = "sdk_start_complete",
            message = "success=$success pending=${pendingActions.size} message=${message.orEmpty()}"
        )
        mainHandler.post {
            pendingActions.forEach { pendingAction ->
                if (success) {
                    pendingAction.onReady()
                } else {
                    pendingAction.onFailed(message)
                }
            }
        }
    }

    /** 个人中心 Banner 持有 `UnifiedBannerView`，销毁时需要先把视图从父容器里摘除。 */
    private class BannerAdHolder(
        override val view: UnifiedBannerView
    ) : AdView {
        override fun destroy() {
            (view.parent as? ViewGroup)?.removeView(view)
            view.destroy()
        }
    }

    /**
     * Forwards UnifiedBannerView events and looks up the holder through the shared reference each
     * time.
     */
    private class BannerAdEventListener(
        private val listener: AdListener,
        private val holderRef: AtomicReference<BannerAdHolder?>
    ) : UnifiedBannerADListener {
        override fun onNoAD(adError: AdError?) {
            listener.onFailed(adError?.errorCode, adError?.errorMsg)
        }

        override fun onADReceive() {
            // onShown is reported only while the holder is still set, meaning the handle has not
            // been destroyed.
            holderRef.get()?.let(listener::onShown)
        }

        override fun onADExposure() = Unit

        override fun onADClosed() {
            listener.onClosed(holderRef.get())
        }

        override fun onADClicked() = Unit

        override fun onADLeftApplication() = Unit
    }

    private class BannerAdHandle(
        private val holderRef: AtomicReference<BannerAdHolder?>
    ) : AdHandle {
        /**
         * Destroys the holder's view, then clears the reference so banner callbacks no longer see
         * a holder.
         */
        override fun destroy() {
            holderRef.get()?.destroy()
            holderRef.set(null)
        }
    }

    private companion object {
        /**
         * Log tag passed to AppLogger throughout the provider.
         */
        const val TAG = "YlhAdProvider"
    }
}
