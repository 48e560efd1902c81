/*
 * Wraps AppLovin MAX banner, rewarded and interstitial ads, and puts an Amazon video bid in front
 * of each fullscreen load, passing its response or error to MAX as a local extra parameter. Ad
 * objects are built lazily by the three getters and cached in the wrapper fields until a destroy
 * call marks the wrapper destroyed and clears it. Flags in loadState keep a second bid from
 * starting. Fullscreen listeners are held as soft references in the two dispatcher objects, while
 * banner events reach callers through BannerAdListener's statsTracker and loadedCallback.
 * loadState and interstitialLoader must be assigned before init, which initialises both.
 */
package app.ads2

import android.content.Context
import android.graphics.Color
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout

import androidx.lifecycle.Lifecycle

import com.amazon.device.ads.AdError
import com.amazon.device.ads.DTBAdCallback
import com.amazon.device.ads.DTBAdRequest
import com.amazon.device.ads.DTBAdResponse
import com.amazon.device.ads.DTBAdSize
import com.applovin.mediation.MaxAdFormat
import com.applovin.mediation.ads.MaxAdView
import com.applovin.mediation.ads.MaxInterstitialAd
import com.applovin.mediation.ads.MaxRewardedAd
import com.applovin.sdk.AppLovinSdk

import java.lang.ref.SoftReference

import ads.AdConfig
import ads.BannerListener
import ads.BaseAdAdapter
import ads.InterstitialListener
import ads.RewardAdListener
import app.firestore.AppContextHolder
import app.init.UiDispatcher
import app.window.WindowUtils
import loader.AdLoadState
import tracker.AdsStateTracker

/**
 * Max 聚合广告适配器，持有横幅、激励与插屏广告实例并维护其生命周期。
 */
class MaxMediationAdapter : BaseAdAdapter() {

    @JvmField
    var bannerWrapper: BannerAd? = null
    @JvmField
    var rewardedAd: FullscreenAd? = null
    @JvmField
    var interstitialAd: FullscreenAd? = null

    /**
     * Both lateinit properties throw if read before something assigns them.
     */
    lateinit var loadState: AdLoadState
    lateinit var interstitialLoader: AdsStateTracker

    override fun updateBannerBackground(colorValue: Int) {
        // Transparent is ignored, so the banner keeps its white default or the last colour set.
        if (colorValue == Color.TRANSPARENT) return
        runOnMainThread { bannerWrapper?.adView?.setBackgroundColor(colorValue) }
    }

    override fun init(context: Context, config: AdConfig) {
        super.init(context, config)
        loadState.init(context, config)
        interstitialLoader.init(context, config)
        // Stored after super.init; setUserIdentifier and the lifecycle observer return early while
        // this is null.
        this.context = context
    }

    override fun setUserIdentifier(userIdentifier: String) {
        val context = context ?: return
        AppLovinSdk.getInstance(context).setUserIdentifier(userIdentifier)
    }

    /**
     * Each call adds a new observer bound to this adapter.
     */
    override fun attachLifecycle(lifecycle: Lifecycle) = lifecycle.addObserver(AdLifecycleObserver(this))

    override fun loadRewardAd(requestId: Int) {
        // The id is recorded even when no wrapper can be made and the method returns early.
        RewardedAdDispatcher.loadRequestId = requestId
        val wrapper = getRewardedAd() ?: return
        with(loadState) {
            // While the flag is set, MAX is asked to load again directly with no new Amazon bid,
            // and nothing happens if the wrapper is destroyed. The flag is only cleared when a new
            // instance is created or on destroy. So a first call bids and later calls go straight
            // to loadAd.
            if (rewardLoading) {
                if (!wrapper.destroyed) {
                    val maxRewarded = wrapper.fullscreenAd as MaxRewardedAd?
                    maxRewarded?.loadAd()
                }
                return
            }
            // Set before the asynchronous bid starts, so calls made during the bid take the branch
            // above.
            rewardLoading = true
            val dtbRequest = DTBAdRequest()
            // Requests a 320 by 480 video slot keyed by config.rewardItemId.
            dtbRequest.setSizes(DTBAdSize.DTBVideo(320, 480, config.rewardItemId))
            dtbRequest.loadAd(object : DTBAdCallback {
                override fun onSuccess(response: DTBAdResponse) {
                    // fullscreenAd is read when the callback runs, so if destroyReward ran
                    // meanwhile it is null and both calls are skipped.
                    val maxRewarded = wrapper.fullscreenAd as MaxRewardedAd?
                    maxRewarded?.setLocalExtraParameter("amazon_ad_response", response)
                    maxRewarded?.loadAd()
                }

                // A failed bid still loads MAX, handing over the error instead of a response.
                override fun onFailure(error: AdError) {
                    val maxRewarded = wrapper.fullscreenAd as MaxRewardedAd?
                    maxRewarded?.setLocalExtraParameter("amazon_ad_error", error)
                    maxRewarded?.loadAd()
                }
            })
        }
    }

    override fun loadInterstitial(requestId: Int) {
        // Same flow as loadRewardAd, using the interstitial flag, wrapper and
        // config.interstitialAdId.
        InterstitialAdDispatcher.loadRequestId = requestId
        val wrapper = getInterstitialAd() ?: return
        with(loadState) {
            if (interstitialLoading) {
                if (!wrapper.destroyed) {
                    val ad = wrapper.fullscreenAd as MaxInterstitialAd?
                    ad?.loadAd()
                }
                return
            }
            interstitialLoading = true
            val dtbRequest = DTBAdRequest()
            dtbRequest.setSizes(DTBAdSize.DTBVideo(320, 480, config.interstitialAdId))
            dtbRequest.loadAd(object : DTBAdCallback {
                override fun onSuccess(response: DTBAdResponse) {
                    val ad = wrapper.fullscreenAd as MaxInterstitialAd?
                    ad?.setLocalExtraParameter("amazon_ad_response", response)
                    ad?.loadAd()
                }

                override fun onFailure(error: AdError) {
                    val ad = wrapper.fullscreenAd as MaxInterstitialAd?
                    ad?.setLocalExtraParameter("amazon_ad_error", error)
                    ad?.loadAd()
                }
            })
        }
    }

    override fun isRewardReady(): Boolean {
        val wrapper = getRewardedAd() ?: return false
        // A null instance and a not-ready ad both give false.
        return (wrapper.fullscreenAd as MaxRewardedAd?)?.isReady == true
    }

    /**
     * Runs at once on the main thread, otherwise later through the UI handler.
     */
    override fun showBanner(bannerContainer: FrameLayout, listener: BannerListener) =
        runOnMainThread { showBannerInternal(bannerContainer, listener) }

    override fun showInterstitial(requestId: Int): Boolean {
        val current = AppContextHolder.currentActivity
        // With no live activity it returns false before the show id is recorded.
        val activity = (if (current == null || current.isFinishing || current.isDestroyed) null else current) ?: return false
        InterstitialAdDispatcher.showRequestId = requestId
        val wrapper = getInterstitialAd() ?: return false
        // A show that is not ready starts a load and reports false, so the caller must try again
        // after loading.
        if (!isInterstitialReady()) {
            loadInterstitial(requestId)
            return false
        }
        val ad = wrapper.fullscreenAd as MaxInterstitialAd?
        ad?.showAd(activity)
        return true
    }

    override fun showRewardAd(requestId: Int): Boolean {
        val current = AppContextHolder.currentActivity
        val activity = (if (current == null || current.isFinishing || current.isDestroyed) null else current) ?: return false
        RewardedAdDispatcher.showRequestId = requestId
        val wrapper = getRewardedAd() ?: return false
        if (!isRewardReady()) {
            loadRewardAd(requestId)
            return false
        }
        val ad = wrapper.fullscreenAd as MaxRewardedAd?
        ad?.showAd(activity)
        return true
    }

    /** 展示聚合测试面板 */
    override fun showMediationDebugger(context: Context) = AppLovinSdk.getInstance(context).showMediationDebugger()

    override fun addRewardAdListener(listener: RewardAdListener) {
        val dispatcher = RewardedAdDispatcher
        synchronized(dispatcher.listeners) {
            // Matches by equality on the referent; a cleared reference yields null and never
            // matches.
            val exists = dispatcher.listeners.any { it.get() == listener }
            if (exists.not()) {
                // Soft references keep the dispatcher from holding listeners strongly.
                dispatcher.listeners.add(SoftReference(listener))
            }
        }
    }

    override fun removeRewardAdListener(listener: RewardAdListener) {
        val dispatcher = RewardedAdDispatcher
        synchronized(dispatcher.listeners) {
            run loop@{
                // Only the first matching reference is removed, and the labelled return stops
                // iteration right after the list changes.
                dispatcher.listeners.forEach { ref ->
                    if (ref.get() == listener) {
                        dispatcher.listeners.remove(ref)
                        return@loop
                    }
                }
            }
        }
    }

    override fun isInterstitialReady(): Boolean {
        val wrapper = getInterstitialAd() ?: return false
        return (wrapper.fullscreenAd as MaxInterstitialAd?)?.isReady == true
    }

    override fun addInterstitialListener(listener: InterstitialListener) {
        val dispatcher = InterstitialAdDispatcher
        synchronized(dispatcher.listeners) {
            val exists = dispatcher.listeners.any { it.get() == listener }
            if (exists.not()) {
                dispatcher.listeners.add(SoftReference(listener))
            }
        }
    }

    override fun removeInterstitialListener(listener: InterstitialListener) {
        val dispatcher = InterstitialAdDispatcher
        synchronized(dispatcher.listeners) {
            run loop@{
                dispatcher.listeners.forEach { ref ->
                    if (ref.get() == listener) {
                        dispatcher.listeners.remove(ref)
                        return@loop
                    }
                }
            }
        }
    }

    override fun hideBanner() {
        val adView = bannerWrapper?.adView ?: return
        com.facebook.appevents.pv8608c.wmy9u(adView)
    }

    /** 返回可复用的横幅包装，如不存在则创建 */
    fun getBanner(): BannerAd? {
        // A wrapper marked destroyed is torn down and dropped so that a fresh banner is built
        // below.
        when {
            bannerWrapper == null -> {}
            bannerWrapper?.destroyed == true -> {
                destroyBanner()
                bannerWrapper = null
            }
            else -> {}
        }
        if (bannerWrapper != null) {
            return bannerWrapper
        }
        val current = AppContextHolder.currentActivity
        // No banner can be built without a live activity.
        val maxMediationActivity = (if (current != null && !current.isFinishing && !current.isDestroyed) current else null) ?: return null
        val adFormat = if (WindowUtils.isTablet) MaxAdFormat.LEADER else MaxAdFormat.BANNER
        // Width is screenWidth divided by fontScale, rounded: 1080 and 3.0 give 360.5, truncated
        // to 360.
        val slotWidthDp = (WindowUtils.screenWidth / WindowUtils.fontScale + 0.5f).toInt()
        val adView = MaxAdView(config.maxAdId, adFormat, maxMediationActivity)
        // Height is the adaptive height times fontScale, rounded: 50 and 3.0 give 150.
        val slotHeightDp = (adFormat.getAdaptiveSize(slotWidthDp, maxMediationActivity).height * WindowUtils.fontScale + 0.5f).toInt()
        adView.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, slotHeightDp).apply { gravity = Gravity.CENTER_HORIZONTAL }
        // 启用自适应横幅，允许立即暂停自动刷新，并先停止自动刷新
        adView.setExtraParameter("adaptive_banner", "true")
        adView.setLocalExtraParameter("adaptive_banner_width", slotWidthDp)
        adView.setExtraParameter("allow_pause_auto_refresh_immediately", "true")
        adView.stopAutoRefresh()
        // Banner background colour
        adView.setBackgroundColor(Color.WHITE)
        BannerAdListener.let {
            adView.setListener(it)
            adView.setRevenueListener(it)   // 设置收益监听器
        }
        // BannerAdListener is a single shared object, so loadedCallback now flags only this newest
        // wrapper as loaded.
        bannerWrapper = BannerAd().also { banner ->
            banner.adView = adView
            BannerAdListener.loadedCallback = { banner.loaded = true } // 加载完成回调
        }
        return bannerWrapper
    }

    /** 返回激励广告包装器，必要时创建 */
    fun getRewardedAd(): FullscreenAd? {
        if (rewardedAd != null) {
            return rewardedAd
        }
        // Cleared only when a new instance is about to be made, so its first load starts with a
        // bid; it is cleared even if no activity is found below.
        loadState.rewardLoading = false
        val current = AppContextHolder.currentActivity
        val rewardActivity = (if (current == null || current.isFinishing || current.isDestroyed) null else current) ?: return null
        // The let parameter below shadows the field; the field is assigned only in the final also.
        val instance = MaxRewardedAd.getInstance(config.nativeAppId, rewardActivity)
        instance.let { rewardedAd ->
            RewardedAdDispatcher.let {
                rewardedAd.setListener(it)
                rewardedAd.setRevenueListener(it)
            }
        }
        // Caches the wrapper, so later calls return it until destroyReward clears it.
        return FullscreenAd().apply { fullscreenAd = instance }.also { rewardedAd = it }
    }

    /** 销毁并清理缓存的激励广告实例 */
    fun destroyReward() {
        val rewardedWrapper = rewardedAd
        if (rewardedWrapper != null) {
            // Marking it destroyed makes the in-progress load path in loadRewardAd skip this
            // wrapper, and nulling fullscreenAd below makes pending bid callbacks do nothing.
            rewardedWrapper.destroyed = true
            (rewardedWrapper.fullscreenAd as MaxRewardedAd?)?.let {
                it.setListener(null)
                it.setRevenueListener(null)
                it.destroy()
            }
            rewardedWrapper.fullscreenAd = null
            // Clears every registered reward listener, so callers must add theirs again after a
            // destroy.
            RewardedAdDispatcher.listeners.clear()
        }
        rewardedAd = null
        loadState.rewardLoading = false
    }

    /** 返回插屏广告包装器 */
    fun getInterstitialAd(): FullscreenAd? {
        if (interstitialAd != null) {
            return interstitialAd
        }
        // Built with the application context, so unlike the other getters it needs no activity and
        // returns a wrapper whenever it is called.
        loadState.interstitialLoading = false
        val appContext = AppContextHolder.appContext
        val instance = MaxInterstitialAd(config.inlinePlayerId, appContext)
        instance.let { interstitialAd ->
            InterstitialAdDispatcher.let {
                interstitialAd.setListener(it)
                interstitialAd.setRevenueListener(it)
            }
        }
        return FullscreenAd().apply { fullscreenAd = instance }.also { interstitialAd = it }
    }

    /** 销毁并清理插屏广告实例 */
    fun destroyInterstitial() {
        val interstitialWrapper = interstitialAd
        if (interstitialWrapper != null) {
            // Mirrors destroyReward: mark, detach listeners, destroy, clear interstitial listeners
            // and reset the flag.
            interstitialWrapper.destroyed = true
            (interstitialWrapper.fullscreenAd as MaxInterstitialAd?)?.let {
                it.setListener(null)
                it.setRevenueListener(null)
                it.destroy()
            }
            interstitialWrapper.fullscreenAd = null
            InterstitialAdDispatcher.listeners.clear()
        }
        interstitialAd = null
        loadState.interstitialLoading = false
    }

    /** 销毁横幅广告及其回调 */
    fun destroyBanner() {
        bannerWrapper?.let {
            it.destroyed = true
            it.adView?.let { maxAdView ->
                com.facebook.appevents.pv8608c.wmy9u(maxAdView)
                maxAdView.setListener(null)
                maxAdView.setRevenueListener(null)
                maxAdView.destroy()
            }
            it.adView = null
            it.loaded = false
            // Clearing both shared callbacks keeps BannerAdListener from reporting to the old
            // listener or wrapper.
            BannerAdListener.statsTracker = null
            BannerAdListener.loadedCallback = null
        }
        bannerWrapper = null
    }

    private fun showBannerInternal(bannerContainer: FrameLayout, listener: BannerListener) {
        val bannerWrapper = getBanner() ?: return
        // Replaces any earlier tracker, so only the most recent BannerListener is told of load
        // results.
        BannerAdListener.statsTracker = { loaded ->
            if (loaded) {
                listener.onLoaded()
            } else {
                listener.onError()
            }
        }
        bannerWrapper.adView?.let {
            // The first show adds the view to the container; later shows only make it visible in
            // whatever parent it already has.
            if (it.parent == null) {
                bannerContainer.addView(it)
            } else {
                it.visibility = View.VISIBLE
            }
            // A banner that loaded before this call reports at once, since its load callback has
            // already fired.
            if (bannerWrapper.loaded) {
                listener.onLoaded()
            }
        }
    }

    companion object {
        /** 当前在主线程时直接执行，否则投递到 UI 线程的 Handler */
        @JvmStatic
        fun runOnMainThread(runnable: Runnable) {
            // myLooper is null on threads without a looper, so those calls are posted too.
            val looper = Looper.myLooper()
            when {
                looper != null && looper == Looper.getMainLooper() -> runnable.run()
                else -> UiDispatcher.uiHandler.post(runnable)
            }
        }
    }

}
