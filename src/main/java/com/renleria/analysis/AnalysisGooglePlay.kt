/*
 * Fans analytics events and ad revenue out to four platform adapters created in init, where a bit
 * flag picks one adapter and flag 0 picks all four. Each send first passes enableAnalysis, which
 * always lets EveryTime events through and lets ActivityLifecycle and AppLifecycle events through
 * once per key, held in an in-memory list or in dataStore. In debug mode the platform call is
 * skipped, but the event is still written to DebugLogger. Deep-link callbacks this object receives
 * are passed on to whatever listener setDeferredAppLinkListener stored.
 */
package com.renleria.analysis

import app.config.StorageConfig
import android.app.Application
import android.content.Context
import android.net.Uri
import android.os.Bundle
import analytics.adapter.ThinkingDataAdapter
import analytics.appsflyer.AppsFlyerAnalytics
import analytics.bridge.AnalyticsBridge
import cylador.FacebookAnalyticsPlatform
import androidx.annotation.Keep
import androidx.lifecycle.Lifecycle
import app.analytics2.AnalysisConfig
import app.analytics2.AnalyticsBehavior
import app.analytics2.DeepLinkCallback
import app.analytics2.RevenueReporter
import app.guide.debug.DebugLogger
import app.storage.MmkvPreferences
import cn.thinkingdata.analytics.ThinkingAnalyticsSDK
import org.json.JSONObject

@Keep
class AnalysisGooglePlay : RevenueReporter, DeepLinkCallback {
    /**
     * All four adapters stay null until init runs, and every use goes through ?., so calls made
     * earlier do nothing.
     */
    private var thinkDataImpl: ThinkingDataAdapter? = null
    private var appsflyerImpl: AppsFlyerAnalytics? = null
    private var facebookImpl: FacebookAnalyticsPlatform? = null
    private var firebaseImpl: AnalyticsBridge? = null
    /**
     * activity 生命周期
     * 当前 Activity 内只需要一次，每个Activity中 分析事件key+platformId 组成唯一key
     */
    @JvmField
    val keyListActivityLifecycle = mutableListOf<String>()
    /**
     * Opened lazily on the first AppLifecycle check, since only that branch of enableAnalysis
     * reads or writes it. Nothing in this class clears it or keyListActivityLifecycle.
     */
    private val dataStore by lazy { MmkvPreferences(StorageConfig.rootDir(), "analysis_behavior") }
    private var deferredAppLinkListener: DeepLinkCallback? = null
    private var context: Context? = null

    /**
     * Returns whether an event may be sent under its behavior. EveryTime always passes,
     * ActivityLifecycle passes once per key held in keyListActivityLifecycle, AppLifecycle passes
     * once per key held in dataStore, and any other behavior passes.
     */
    private fun enableAnalysis(
        eventName: String,
        platformId: Int, behavior: AnalyticsBehavior
    ): Boolean {
        if (behavior == AnalyticsBehavior.EveryTime) return true
        // The key is the platform id followed by the event name and an underscore, e.g. platform 4
        // with "login" gives "4login_".
        val key = "${platformId}${eventName}_"
        if (behavior == AnalyticsBehavior.ActivityLifecycle) {
            return if (!keyListActivityLifecycle.contains(key)) {
                keyListActivityLifecycle.add(key)
                true
            } else false
        }
        if (behavior == AnalyticsBehavior.AppLifecycle) {
            // Passes and stores the key only when contains reports false. When it reports true, the
            // event is dropped.
            return if (!dataStore.contains(key)) {
                //确认分析了
                dataStore.putInt(key, platformId)
                true
            } else false
        }
        return true
    }

    /**
     * Sends one event through one adapter, passing the adapter's own platformId as its flag. A
     * null adapter is skipped.
     */
    private fun doAnalysis(
        impl: RevenueReporter?,
        eventName: String,
        params: Bundle?,
        behavior: AnalyticsBehavior,
        platformFlag: Int
    ) {
        if (impl != null && enableAnalysis(eventName, impl.platformId(), behavior)) {
            // The gate above has already recorded any once-only key, so an event fired in debug
            // mode uses up its single pass without reaching the platform.
            val isDebug = DebugLogger.debugEnabled.value
            //在debug 模式下不分析
            if (!isDebug) {
                impl.analysis(impl.platformId(), eventName, params, behavior)
            }
            // Under flag 0 the same event goes through all four adapters, so only the
            // AnalyticsBridge one writes to the debug log, giving one entry. With a specific flag,
            // the one chosen adapter logs it.
            if (platformFlag == 0) {
                if (impl is AnalyticsBridge) {
                    DebugLogger.addEvent(eventName, platformFlag, params)
                }
            } else {
                DebugLogger.addEvent(eventName, platformFlag, params)
            }
        }
    }

    /**
     * Uses the same gate and debug handling as doAnalysis, but the gate key is built from the name
     * "revenue". Under a once-only behavior, every revenue event of a platform therefore shares
     * one key.
     */
    private fun doRevenue(
        impl: RevenueReporter?,
        eventName: String?,
        currency: String?,
        network: String?,
        amount: Double,
        precision: String,
        behavior: AnalyticsBehavior,
        platformFlag: Int
    ) {
        if (impl != null && enableAnalysis("revenue", impl.platformId(), behavior)) {
            val isDebug = DebugLogger.debugEnabled.value
            if (!isDebug) {
                impl.revenue(
                    impl.platformId(),
                    eventName,
                    currency,
                    network,
                    amount,
                    precision,
                    behavior
                )
            }
            if (platformFlag == 0) {
                if (impl is AnalyticsBridge) {
                    // The debug entry holds the amount under both earnings and value, the fixed
                    // text USD rather than the currency argument, and a null network as an empty
                    // string. It is labelled ad_revenue when eventName is null.
                    val params =  Bundle().apply {
                        putDouble("earnings", amount)
                        putDouble("value", amount)
                        putString("monetary_value", "USD")
                        putString("communication_channel", network ?: "")
                        putString("categorization", precision)
                    }
                    DebugLogger.addEvent(eventName ?: "ad_revenue", platformFlag, params)
                }
            } else {
                val params = Bundle().apply {
                    putDouble("earnings", amount)
                    putDouble("value", amount)
                    putString("monetary_value", "USD")
                    putString("communication_channel", network ?: "")
                    putString("categorization", precision)
                }
                DebugLogger.addEvent(eventName ?: "ad_revenue", platformFlag, params)
            }
        }
    }

    /**
     * Flag bits are 1 for ThinkData, 2 for AppsFlyer, 4 for Firebase and 0x10 for Facebook. The
     * infix and binds tighter than !=, so each test reads (flag and bit) != 0.
     */
    fun isThinkData(platformFlag: Int): Boolean {
        return platformFlag and 1 != 0
    }

    fun isFirebase(platformFlag: Int): Boolean {
        return platformFlag and 4 != 0
    }

    fun isAppsFlyer(platformFlag: Int): Boolean {
        return platformFlag and 2 != 0
    }

    fun isFacebook(platformFlag: Int): Boolean {
        return platformFlag and 0x10 != 0
    }

    /**
     * Returns 0, the same value that analysis and revenue treat as "send to all adapters".
     */
    override fun platformId(): Int = 0

    /**
     * Builds the four adapters in order and sets each back-reference to this object before that
     * adapter's own init, so a callback raised during init already has a target. Calling it again
     * replaces every adapter.
     */
    override fun init(context: Application, config: AnalysisConfig) {
        this.context = context
        firebaseImpl = AnalyticsBridge().also { intance ->
            intance.deepLinkListener = this
            intance.init(context, config)
        }
        thinkDataImpl = ThinkingDataAdapter().also {
            it.init(context, config)
        }
        appsflyerImpl = AppsFlyerAnalytics().also { instance ->
            instance.playAnalysis = this
            instance.init(context, config)
        }
        facebookImpl = FacebookAnalyticsPlatform().also { instance ->
            instance.googlePlayAnalysis = this
            instance.init(context, config)
        }
    }

    /**
     * Until a listener is set, the three onDeepLinkData forwards drop their data; a later call
     * replaces the earlier listener.
     */
    fun setDeferredAppLinkListener(listener: DeepLinkCallback) {
        this.deferredAppLinkListener = listener
    }

    override fun onDeepLinkData(conversionData: Map<String, Any?>) {
        deferredAppLinkListener?.onDeepLinkData(conversionData)
    }

    /**
     * Goes to every adapter that exists, with no flag, behavior gate or debug check.
     */
    override fun conversionData(
        conversion: String,
        sub2: String?,
        sub3: String?,
        sub4: String?,
        sub5: String?
    ) {
        thinkDataImpl?.conversionData(conversion, sub2, sub3, sub4, sub5)
        firebaseImpl?.conversionData(conversion, sub2, sub3, sub4, sub5)
        appsflyerImpl?.conversionData(conversion, sub2, sub3, sub4, sub5)
        facebookImpl?.conversionData(conversion, sub2, sub3, sub4, sub5)
    }

    override fun onDeepLinkData(uri: Uri) {
        deferredAppLinkListener?.onDeepLinkData(uri)
    }

    override fun onDeepLinkData(source: String?, jsonObject: JSONObject) {
        deferredAppLinkListener?.onDeepLinkData(source, jsonObject)
    }

    override fun analysis(
        platformFlag: Int,
        name: String,
        params: Bundle?,
        behavior: AnalyticsBehavior
    ) {
        // Flag 0 sends to all four adapters; any other flag picks only the first set bit in the
        // order ThinkData, Firebase, AppsFlyer, Facebook. For example, flag 6 goes only to
        // Firebase, while flag 8 matches no branch and is dropped.
        if (platformFlag == 0) {
            doAnalysis(thinkDataImpl, name, params, behavior, platformFlag)
            doAnalysis(firebaseImpl, name, params, behavior, platformFlag)
            doAnalysis(appsflyerImpl, name, params, behavior, platformFlag)
            doAnalysis(facebookImpl, name, params, behavior, platformFlag)
        } else if (isThinkData(platformFlag)) {
            doAnalysis(thinkDataImpl, name, params, behavior, platformFlag)
        } else if (isFirebase(platformFlag)) {
            doAnalysis(firebaseImpl, name, params, behavior, platformFlag)
        } else if (isAppsFlyer(platformFlag)) {
            doAnalysis(appsflyerImpl, name, params, behavior, platformFlag)
        } else if (isFacebook(platformFlag)) {
            doAnalysis(facebookImpl, name, params, behavior, platformFlag)
        }
    }

    override fun enableLog(platformFlag: Int, enable: Boolean) {
        if (platformFlag == 0) {
            // ThinkData logging is switched through the static SDK call, and only once its adapter
            // exists.
            thinkDataImpl?.run {
                ThinkingAnalyticsSDK.enableTrackLog(enable)
            }
            appsflyerImpl?.run {
                // Inside run the adapter is the receiver, so this calls the adapter's enableLog
                // rather than this method again.
                enableLog(platformFlag, enable)
            }
            facebookImpl?.run {
                enableLog(platformFlag, enable)
            }

        } else if (isThinkData(platformFlag)) {
            thinkDataImpl?.run {
                ThinkingAnalyticsSDK.enableTrackLog(enable)
            }
        } else if (isFirebase(platformFlag)) {
            // Firebase has no log switch
        } else if (isAppsFlyer(platformFlag)) {
            appsflyerImpl?.run {
                enableLog(platformFlag, enable)
            }
        } else if (isFacebook(platformFlag)) {
            facebookImpl?.run {
                enableLog(platformFlag, enable)
            }
        }
    }

    override fun attachLifecycle(lifecycle: Lifecycle) {
        thinkDataImpl?.attachLifecycle(lifecycle)
        appsflyerImpl?.attachLifecycle(lifecycle)
        firebaseImpl?.attachLifecycle(lifecycle)
        facebookImpl?.attachLifecycle(lifecycle)
    }

    fun flush() {
        // Only the ThinkData SDK is flushed; nothing happens if that adapter or its sdk is null.
        thinkDataImpl?.also { it.sdk?.flush() }
    }

    override fun revenue(
        platformFlag: Int,
        eventName: String?,
        currency: String?,
        network: String?,
        amount: Double,
        type: String,
        behavior: AnalyticsBehavior
    ) {
        // Routes the same way as analysis, with the same first-set-bit choice; the type argument
        // is passed on as doRevenue's precision.
        if (platformFlag == 0) {
            doRevenue(thinkDataImpl, eventName, currency, network, amount, type, behavior,
                platformFlag
            )
            doRevenue(firebaseImpl, eventName, currency, network, amount, type, behavior,
                platformFlag
            )
            doRevenue(appsflyerImpl, eventName, currency, network, amount, type, behavior,
                platformFlag
            )
            doRevenue(facebookImpl, eventName, currency, network, amount, type, behavior,
                platformFlag
            )
        } else if (isThinkData(platformFlag)) {
            doRevenue(thinkDataImpl, eventName, currency, network, amount, type, behavior,
                platformFlag
            )
        } else if (isFirebase(platformFlag)) {
            doRevenue(firebaseImpl, eventName, currency, network, amount, type, behavior,
                platformFlag
            )
        } else if (isAppsFlyer(platformFlag)) {
            doRevenue(appsflyerImpl, eventName, currency, network, amount, type, behavior,
                platformFlag
            )
        } else if (isFacebook(platformFlag)) {
            doRevenue(facebookImpl, eventName, currency, network, amount, type, behavior,
                platformFlag
            )
        }
    }
}
