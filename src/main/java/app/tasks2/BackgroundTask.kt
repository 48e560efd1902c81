/*
 * Runnable that carries out one of twelve numbered jobs, chosen by taskId when run() is called;
 * any other id falls through to runDefaultCleanup. The jobs touch ad, analytics, warm-up and
 * billing code. Many branches first ask CrashReporter.isCrashing about a class and skip their work
 * if it reports true, and pass any Throwable they catch to CrashReporter.handleThrowable for that
 * class instead of letting it leave run(). The billing jobs query lists through BillingQuery and
 * hand them to AnalysisPlatform.deliver.
 */
package app.tasks2

import ads.AdProvider
import app.banner.BannerAdWrapper
import app.billing.AnalysisPlatform
import app.billing.BillingQuery
import app.billing.UnitCleanup
import app.crash2.CrashReporter
import app.integrity.FeatureIntegrityFlags
import app.playback.AdsLoaderListener
import app.storage.CommonCategory
import app.warmup.ContextWarmup
import com.facebook.FacebookSdk
import com.facebook.internal.FeatureManager
import com.facebook.internal.ihhvnum_2
import com.facebook.internal.u90xy1u_2
import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver
import com.google.android.exoplayer2.source.ads.AdPlaybackState
import com.inmobi.media.w2
import com.inmobi.unifiedId.InMobiUnifiedIdService
import org.json.JSONObject

class BackgroundTask(val taskId: Int) : Runnable {

    /**
     * Ignores both arguments and always builds the task with id 8.
     */
    constructor(listener: AdsLoaderListener, state: AdPlaybackState) : this(8)

    override fun run() {
        when (taskId) {
            0 -> w2.a()
            1 -> applyUserIdentifier()
            2 -> touchAlarmReceiver()
            3 -> {
                // Once a run sets ContextWarmup.started, later runs of id 3 skip enable().
                if (!CrashReporter.isCrashing(ContextWarmup::class.java)) {
                    try {
                        val started = ContextWarmup.started
                        if (!started.get()) {
                            started.set(true)
                            ContextWarmup.enable()
                        }
                    } catch (t: Throwable) {
                        CrashReporter.handleThrowable(ContextWarmup::class.java, t)
                    }
                }
                return
            }
            4 -> {
                if (!CrashReporter.isCrashing(BannerAdWrapper::class.java)) {
                    try {
                        val context = FacebookSdk.getApplicationContext()
                        // Mode 0 is Context.MODE_PRIVATE; a missing or empty models string becomes
                        // an empty JSONObject, which later forces a fetch.
                        val store = context.getSharedPreferences("com.facebook.internal.MODEL_STORE", 0)
                        val modelsString = store.getString("models", null)
                        val response = if (modelsString.isNullOrEmpty()) JSONObject() else JSONObject(modelsString!!)
                        val lastRequest = store.getLong("model_request_timestamp", 0)
                        val enabled = FeatureManager.isEnabled(u90xy1u_2.ModelRequest)

                        // Stored models are reused while they are younger than three days
                        var cacheValid = false
                        // Worked example: a request made 24 hours ago gives 86,400,000 ms, below
                        // 259,200,000, so the stored models are reused; a zero timestamp, an empty
                        // store or a disabled ModelRequest feature always leads to a fetch.
                        if (enabled &&
                                response.length() != 0 &&
                                !CrashReporter.isCrashing(BannerAdWrapper) &&
                                lastRequest != 0L) {
                            try {
                                cacheValid = System.currentTimeMillis() - lastRequest < 259200000L
                            } catch (t: Throwable) {
                                CrashReporter.handleThrowable(BannerAdWrapper, t)
                            }
                        }

                        // A null fetch ends run() without applying or storing anything; otherwise
                        // the fetched JSON and the current time overwrite the cache before use.
                        val currentResponse = if (!cacheValid) {
                            val fetched = BannerAdWrapper.fetchModels()
                            if (fetched == null) return
                            val now = System.currentTimeMillis()
                            store.edit().putString("models", fetched.toString()).putLong("model_request_timestamp", now).apply()
                            fetched
                        } else {
                            response
                        }
                        // Models are applied before enableModels is called.
                        BannerAdWrapper.applyModels(currentResponse)
                        BannerAdWrapper.enableModels()
                    } catch (t: Throwable) {
                        // Only Errors reach the crash reporter; ordinary Exceptions from this
                        // branch are dropped without a report.
                        if (t !is Exception) {
                            CrashReporter.handleThrowable(BannerAdWrapper::class.java, t)
                        }
                    }
                }
            }
            5 -> {
                if (!CrashReporter.isCrashing(BannerAdWrapper::class.java)) {
                    try {
                        ContextWarmup.init()
                    } catch (t: Throwable) {
                        CrashReporter.handleThrowable(BannerAdWrapper::class.java, t)
                    }
                }
            }
            6 -> {
                if (!CrashReporter.isCrashing(BannerAdWrapper::class.java)) {
                    try {
                        // FeatureIntegrityFlags.enabled is set before the sample flag is read, so
                        // it stays true even if that read throws.
                        if (!CrashReporter.isCrashing(FeatureIntegrityFlags::class.java)) {
                            try {
                                FeatureIntegrityFlags.enabled = true
                                val integrityMap = ihhvnum_2.tdp0
                                FeatureIntegrityFlags.isSampleEnabled =
                                    ihhvnum_2.mmncs3("FBSDKFeatureIntegritySample", FacebookSdk.getApplicationId(), false)
                            } catch (t: Throwable) {
                                CrashReporter.handleThrowable(FeatureIntegrityFlags::class.java, t)
                            }
                        }
                    } catch (t: Throwable) {
                        CrashReporter.handleThrowable(BannerAdWrapper::class.java, t)
                    }
                }
            }
            7 -> InMobiUnifiedIdService.a()
            8 -> throw NullPointerException()
            9 -> logPurchases()
            10 -> logPurchasesAndSubscriptions()
            11 -> runCleanup()
            else -> runDefaultCleanup()
        }
    }

    private fun applyUserIdentifier() {
        // Returns early when no af_user_id is stored; a null ad manager skips the call and any
        // exception from setUserIdentifier is ignored.
        val userId = CommonCategory.COMMON.getString("af_user_id", null) ?: return
        try {
            AdProvider.getAdManager()?.setUserIdentifier(userId)
        } catch (t: Throwable) {
        }
    }

    private fun touchAlarmReceiver() {
        val receiver = AlarmManagerSchedulerBroadcastReceiver.tdp0
    }

    /**
     * Delivers current in-app purchases, or the purchase history when there are none. History is
     * queried only when a billing service exists and the IInAppBillingService class with a
     * getPurchaseHistory method can be loaded; otherwise an empty list is used. If BillingQuery is
     * flagged as crashing or the query throws, null is delivered instead.
     */
    private fun logPurchases() {
        val context = FacebookSdk.getApplicationContext()
        val current = BillingQuery.queryPurchases(context, AnalysisPlatform.billingService)
        var purchases: ArrayList<String>? = current
        if (current.isEmpty()) {
            // Fall back to the purchase history of the billing service
            val billingService = AnalysisPlatform.billingService
            var historyPurchases: ArrayList<String>? = null
            if (!CrashReporter.isCrashing(BillingQuery::class.java)) {
                try {
                    val empty = ArrayList<String>()
                    historyPurchases = if (billingService != null) {
                        val serviceClass = BillingQuery.loadClass(context, "com.android.vending.billing.IInAppBillingService")
                        if (serviceClass != null && BillingQuery.findMethod(serviceClass, "getPurchaseHistory") != null) {
                            BillingQuery.filterPurchases(BillingQuery.getPurchaseHistory(context, billingService))
                        } else {
                            empty
                        }
                    } else {
                        empty
                    }
                } catch (t: Throwable) {
                    CrashReporter.handleThrowable(BillingQuery::class.java, t)
                }
            }
            purchases = historyPurchases
        }
        // In this file the third argument is false for purchase lists and true for subscription
        // lists.
        AnalysisPlatform.deliver(context, purchases, false)
    }

    /**
     * Delivers in-app purchases first, then the filtered "subs" list; the second list is null when
     * BillingQuery is flagged as crashing or the query throws.
     */
    private fun logPurchasesAndSubscriptions() {
        val context = FacebookSdk.getApplicationContext()
        AnalysisPlatform.deliver(context, BillingQuery.queryPurchases(context, AnalysisPlatform.billingService), false)
        val billingService = AnalysisPlatform.billingService
        var subscriptions: ArrayList<String>? = null
        if (!CrashReporter.isCrashing(BillingQuery::class.java)) {
            try {
                subscriptions = BillingQuery.filterPurchases(BillingQuery.getPurchases(context, "subs", billingService))
            } catch (t: Throwable) {
                CrashReporter.handleThrowable(BillingQuery::class.java, t)
            }
        }
        AnalysisPlatform.deliver(context, subscriptions, true)
    }

    /**
     * Reached for every taskId without its own branch; guarded the same way as runCleanup.
     */
    private fun runDefaultCleanup() {
        if (!CrashReporter.isCrashing(UnitCleanup::class.java)) {
            try {
                UnitCleanup.run()
            } catch (t: Throwable) {
                CrashReporter.handleThrowable(UnitCleanup::class.java, t)
            }
        }
    }

    /**
     * Used for taskId 11; a crash flag on UnitCleanup skips the run.
     */
    private fun runCleanup() {
        if (!CrashReporter.isCrashing(UnitCleanup::class.java)) {
            try {
                UnitCleanup.run()
            } catch (t: Throwable) {
                CrashReporter.handleThrowable(UnitCleanup::class.java, t)
            }
        }
    }
}
