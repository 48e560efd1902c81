/*
 * Forwards analytics events, ad revenue and attribution values to Firebase Analytics. On the
 * install day it also reads a deferred deep link from private shared preferences and passes it to
 * deepLinkListener. init stores the Application that every forwarding method needs and decides
 * whether the deep-link lookup runs at all. restoreDeepLink is then retried from init, from the
 * lifecycle observer added in attachLifecycle, and from prefsListener. The deepLinkResolved flag
 * stops further attempts once a link has been handed on.
 */
package analytics.bridge

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import app.analytics2.AnalysisConfig
import app.analytics2.AnalyticsAdapter
import app.analytics2.AnalyticsBehavior
import app.info.RuntimeState
import com.google.firebase.analytics.FirebaseAnalytics
import com.renleria.analysis.AnalysisGooglePlay

class AnalyticsBridge : AnalyticsAdapter() {

    /**
     * Set only by init; until then each forwarding method returns without logging anything.
     */
    var application: Application? = null
    var prefs: SharedPreferences? = null
    /**
     * Starts true on any day but the install day, so the observer and prefsListener skip lookups;
     * it is also set true once a parsed link has been handed on.
     */
    var deepLinkResolved = false
    var deepLinkListener: AnalysisGooglePlay? = null
    /**
     * Kept in a field because SharedPreferences holds registered change listeners only weakly, so
     * an unreferenced lambda could be collected while still registered.
     */
    val prefsListener = SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
        if (key == "deeplink" && !deepLinkResolved) {
            restoreDeepLink()
        }
    }

    override fun platformId(): Int = 4

    override fun init(context: Application, config: AnalysisConfig) {
        this.application = context
        // Install day means daysSinceInstall() returns 0; prefs is opened only then, so on later
        // days restoreDeepLink returns at once and the observer has nothing to register on.
        val isInstall = RuntimeState.getRunningInfo().daysSinceInstall() == 0
        deepLinkResolved = !isInstall
        if (isInstall) {
            prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
            restoreDeepLink()
        }
    }

    override fun attachLifecycle(lifecycle: Lifecycle) {
        lifecycle.addObserver(DeepLinkLifecycleObserver(this))
    }

    override fun analysis(
        type: Int,
        name: String,
        params: Bundle?,
        behavior: AnalyticsBehavior
    ) {
        val app = application ?: return
        FirebaseAnalytics.getInstance(app).logEvent(name, params)
    }

    override fun revenue(
        revenueType: Int,
        scene: String?,
        userSegment: String?,
        adSource: String?,
        revenue: Double,
        type: String,
        behavior: AnalyticsBehavior
    ) {
        val app = application ?: return
        val revenueValue = Bundle().apply {
            putDouble("value", revenue)
            putString("currency", "USD")
            putString("ad_source", adSource ?: "")
            putString("ad_platform", type)
        }
        // A missing scene falls back to the event name "ad_impression"; the bundle always reports
        // the revenue in USD, and a null adSource is sent as an empty string.
        FirebaseAnalytics.getInstance(app).logEvent(scene ?: "ad_impression", revenueValue)
    }

    override fun conversionData(
        conversion: String,
        mediaSource: String?,
        campaign: String?,
        adSet: String?,
        adId: String?
    ) {
        val app = application ?: return
        // Only conversion is always written; each other attribution value becomes a user property
        // only when it is non-null, so earlier values are not overwritten by absent ones.
        FirebaseAnalytics.getInstance(app).setUserProperty("app_type", conversion)
        if (campaign != null) FirebaseAnalytics.getInstance(app).setUserProperty("campaign", campaign)
        if (adId != null) FirebaseAnalytics.getInstance(app).setUserProperty("creative", adId)
        if (mediaSource != null) FirebaseAnalytics.getInstance(app).setUserProperty("media_source", mediaSource)
        if (adSet != null) FirebaseAnalytics.getInstance(app).setUserProperty("ad_set", adSet)
    }

    override fun enableLog(platform: Int, enable: Boolean) {}

    fun restoreDeepLink() {
        val p = prefs ?: return
        if (!p.contains(KEY_DEEPLINK)) return
        val raw = p.getString(KEY_DEEPLINK, null)
        // A parse failure yields null and ends the call with the flag still false, so a later
        // resume or preference change tries again.
        val uri = try { Uri.parse(raw) } catch (_: Throwable) { null } ?: return
        // Set before notifying so the observer and prefsListener stop retrying; if
        // deepLinkListener is null the link is still marked resolved without being delivered.
        deepLinkResolved = true
        deepLinkListener?.onDeepLinkData(uri)
    }

    companion object {
        private const val PREFS_NAME = "google.analytics.deferred.deeplink.prefs"
        private const val KEY_DEEPLINK = "deeplink"
    }
}
