/*
 * Connects the app's analytics interface to the AppsFlyer SDK. init stores the application,
 * subscribes a DeepLinkAdapter, then initializes and starts the SDK. analysis copies Bundle
 * entries into a map and logs them as an event, and revenue builds its own bundle and sends it
 * through analysis. deepLinkHandled and playAnalysis are read and written by DeepLinkAdapter.
 */
package analytics.appsflyer

import app.analytics2.AnalysisConfig
import app.analytics2.AnalyticsAdapter
import app.analytics2.AnalyticsBehavior
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import app.bootstrap.AppBootstrap
import com.appsflyer.AppsFlyerLib
import com.renleria.analysis.AnalysisGooglePlay

class AppsFlyerAnalytics : AnalyticsAdapter() {

    /**
     * Set true by DeepLinkAdapter after a link is forwarded; the next deferred link clears it
     * instead of being forwarded.
     */
    @JvmField
    var deepLinkHandled = false

    /**
     * While null, found links are not forwarded, yet deepLinkHandled is still set true.
     */
    @JvmField
    var playAnalysis: AnalysisGooglePlay? = null

    @JvmField
    var application: Application? = null

    override fun platformId() = 2

    override fun init(application: Application, config: AnalysisConfig) {
        this.application = application
        val inst = AppsFlyerLib.getInstance()
        val dl = DeepLinkAdapter(this)
        val cvl = AppBootstrap(application, this)
        // The deep-link listener is subscribed before init and start, so it is in place once the
        // SDK starts.
        inst.subscribeForDeepLink(dl)
        inst.init("YOUR_APPSFLYER_DEV_KEY", cvl, application)
        inst.start(application)
    }

    override fun attachLifecycle(lifecycle: Lifecycle) {
    }

    override fun enableLog(level: Int, enable: Boolean) {
        val inst = AppsFlyerLib.getInstance()
        inst.setDebugLog(enable)
    }

    override fun analysis(eventId: Int, name: String, bundle: Bundle?, behavior: AnalyticsBehavior) {
        // Events sent before init are dropped, because application is still null.
        application?.let { app ->
            val params = HashMap<String, Any?>()
            if (bundle != null) {
                for (key in bundle.keySet()) {
                    // Every key is copied with its stored value, null included.
                    params[key] = bundle.get(key)
                }
            }
            AppsFlyerLib.getInstance().logEvent(app, name, params)
        }
    }

    override fun conversionData(conversion: String, arg1: String?, arg2: String?, arg3: String?, arg4: String?) {
    }

    override fun revenue(eventId: Int, eventName: String?, adNetwork: String?, channel: String?, revenue: Double, type: String, behavior: AnalyticsBehavior) {
        // The same amount goes under several keys, with the currency fixed to "USD"; a null
        // channel becomes an empty string.
        val bundle = Bundle().apply {
            putDouble("af_revenue", revenue)
            putString("af_currency", "USD")
            putDouble("earnings", revenue)
            putDouble("value", revenue)
            putString("monetary_value", "USD")
            putString("communication_channel", channel ?: "")
            putString("categorization", type)
        }
        // A null eventName is logged as "ad_revenue".
        analysis(eventId, eventName ?: "ad_revenue", bundle, behavior)
    }
}
