/*
 * Feeds app analytics into the Facebook SDK: init prepares settings, DNS fallback and a deferred
 * app link lookup, then creates logger, which analysis and revenue both call through. Revenue is
 * split into ad-impression and purchase totals that build up across calls, persist in
 * accumulatorStore and are sent only once they pass a threshold, after which they reset. Because
 * logger calls are null-safe, analysis does nothing until init has run, and deep links reach
 * googlePlayAnalysis only if that field is set.
 */
package cylador

import app.storage.CommonCategory
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import app.analytics2.AnalysisConfig
import app.analytics2.AnalyticsAdapter
import app.analytics2.AnalyticsBehavior
import fensaren.BundleFactory
import app.crash2.CrashReporter
import app.dns.DnsFallback
import app.purchase.PurchaseLogging
import app.storage.MmkvPreferences
import app.tasks.InitTask
import com.facebook.applinks.AppLinkData
import com.facebook.appevents.flgi_2
import com.facebook.internal.fe085ar
import com.facebook.oumyh4nn_2
import com.facebook.t69296_2
import com.renleria.analysis.AnalysisGooglePlay
import java.math.BigDecimal
import java.util.Currency

class FacebookAnalyticsPlatform : AnalyticsAdapter() {

    var logger: flgi_2? = null
    var googlePlayAnalysis: AnalysisGooglePlay? = null
    /**
     * The store is resolved on the first revenue call, not when the adapter is built.
     */
    val accumulatorStore = lazy { CommonCategory.COMMON }
    /**
     * A negative total means it has not yet been read from the store; revenue loads it on first
     * use, and both totals are set to 0.0 after each send.
     */
    var revenueAccumulated: Double = -1.0
    var adImpressionAccumulated: Double = -1.0

    companion object {
        /**
         * Amounts below these sums are held back and added to later calls; for example, two
         * impressions of 0.0006 each reach 0.0012, which is at least 0.001, so they go out
         * together as one event.
         */
        const val REVENUE_THRESHOLD = 0.01
        const val AD_IMPRESSION_THRESHOLD = 0.001
    }

    override fun init(context: Application, config: AnalysisConfig) {

        oumyh4nn_2.ccjpvt3g(context)

        // switch the user setting on, then cache it or load the settings first
        if (!CrashReporter.isCrashing(t69296_2::class.java)) {
            try {
                val setting = t69296_2.tupbc
                setting.ic2ljr4 = true
                setting.tupbc = System.currentTimeMillis()
                if (t69296_2.mmncs3.get()) {
                    t69296_2.tdp0.flgi(setting)
                } else {
                    t69296_2.tdp0.idq2()
                }
            } catch (e: Throwable) {
                CrashReporter.handleThrowable(t69296_2::class.java, e)
            }
        }

        oumyh4nn_2.w52dee = true
        oumyh4nn_2.w52dee = true

        DnsFallback.activate(context, null)

        // validate the context and run the task on the SDK executor
        // A deferred app link found for this install goes on to the analysis hub's listener.
        val completionHandler = AppLinkData.CompletionHandler { data ->
            data?.targetUri?.let { googlePlayAnalysis?.onDeepLinkData(it) }
        }
        fe085ar.cv6bbft(context, "context")
        val applicationId = oumyh4nn_2.mmncs3()
        val applicationContext = context.applicationContext
        // The completion handler reads googlePlayAnalysis when it fires, not when it is built
        // here, so a value assigned after init still receives the link if it is set before the
        // task reports back.
        oumyh4nn_2.tupbc().execute(
            InitTask(applicationContext, false, applicationId, completionHandler, 1)
        )

        logger = flgi_2(context)
    }

    override fun enableLog(code: Int, enable: Boolean) {
        // The code argument is ignored, and the flag lives on oumyh4nn_2 rather than on this
        // adapter, so it applies to every instance.
        oumyh4nn_2.dt22njyh_2 = enable
    }

    override fun attachLifecycle(lifecycle: Lifecycle) {
        // nothing
    }

    override fun analysis(
        code: Int,
        name: String,
        params: Bundle?,
        behavior: AnalyticsBehavior,
    ) {
        // Arguments go in as params then name, the reverse of this method's own parameter order.
        logger?.tdp0?.tupbc(params, name)
    }

    override fun revenue(
        code: Int,
        cur: String?,
        orderId: String?,
        productId: String?,
        amount: Double,
        type: String,
        behavior: AnalyticsBehavior,
    ) {
        // A null currency is handled like the "AdImpression" marker, so ad revenue without a
        // currency is added to the impression total.
        if (cur == null || cur == "AdImpression") {
            if (adImpressionAccumulated < 0) {
                adImpressionAccumulated = accumulatorStore.value.store.decodeDouble(
                    "ad_impression_accumulate"
                )
            }
            adImpressionAccumulated += amount
            // With a stored 0.0004 and an amount of 0.0007 the total is 0.0011, which is logged as
            // one AdImpression event in USD and then reset to 0.0.
            if (adImpressionAccumulated >= AD_IMPRESSION_THRESHOLD) {
                val bundle = BundleFactory.createBundle(
                    "fb_currency",
                    "USD",
                )
                logger?.tdp0?.idq2(
                    "AdImpression",
                    adImpressionAccumulated,
                    bundle,
                )
                adImpressionAccumulated = 0.0
            }
            // The total is written back on every call, sent or not, so unsent amounts survive a
            // restart.
            accumulatorStore.value.store.encode(
                "ad_impression_accumulate",
                adImpressionAccumulated,
            )
        } else {
            if (revenueAccumulated < 0) {
                revenueAccumulated = accumulatorStore.value.store.decodeDouble("revenue_accumulate")
            }
            revenueAccumulated += amount
            if (revenueAccumulated >= REVENUE_THRESHOLD) {
                logger?.let {
                    // BigDecimal built from a Double keeps the double's exact binary value, not a
                    // rounded decimal.
                    val purchaseAmount = BigDecimal(revenueAccumulated)
                    val currency = Currency.getInstance("USD")
                    val impl = it.tdp0
                    if (!CrashReporter.isCrashing(impl)) {
                        try {
                            if (!CrashReporter.isCrashing(impl)) {
                                try {
                                    PurchaseLogging.check()
                                    impl.dt22njyh(purchaseAmount, currency, null, false)
                                } catch (e: Throwable) {
                                    CrashReporter.handleThrowable(impl, e)
                                }
                            }
                        } catch (e: Throwable) {
                            CrashReporter.handleThrowable(impl, e)
                        }
                    }
                }
                revenueAccumulated = 0.0
            }
            // As with impressions, the purchase total is stored after every call so that partial
            // sums carry over to later sessions.
            accumulatorStore.value.store.encode(
                "revenue_accumulate",
                revenueAccumulated,
            )
        }
    }

    override fun conversionData(
        conversion: String,
        source: String?,
        campaign: String?,
        channel: String?,
        extra: String?,
    ) {
        // nothing
    }

    override fun platformId(): Int = 16
}
