package app.analytics2

import android.os.Bundle

/**
 * The app's analytics entry point. Every event goes to the platform fan-out
 * (com.renleria.analysis.AnalysisGooglePlay) with flag 0, so it reaches each platform that init
 * set up, throttled there by its [AnalyticsBehavior].
 */
object Analytics {

    /**
     * The fan-out is @Keep and built by name once, as ServiceFactory builds the ad adapters. Null
     * when the class is missing or cannot be built; every call below is then skipped.
     */
    private val instance: RevenueReporter? by lazy {
        try {
            val constructor = Class.forName("com.renleria.analysis.AnalysisGooglePlay").getDeclaredConstructor()
            constructor.isAccessible = true
            constructor.newInstance() as RevenueReporter
        } catch (e: Exception) {
            null
        }
    }

    /** Application calls init on it. */
    @JvmStatic
    fun platform(): RevenueReporter? = instance

    /** The same object as [platform], for attachLifecycle, revenue and log switches. */
    @JvmStatic
    fun getService(): RevenueReporter? = instance

    @JvmStatic
    fun logEvent(name: String, params: Bundle?, behavior: AnalyticsBehavior) {
        instance?.analysis(0, name, params, behavior)
    }

    @JvmStatic
    @JvmOverloads
    fun logEvent(name: String, behavior: AnalyticsBehavior = AnalyticsBehavior.EveryTime) {
        logEvent(name, null, behavior)
    }

    @JvmStatic
    fun logEvent(params: Bundle?, name: String) {
        logEvent(name, params, AnalyticsBehavior.EveryTime)
    }

    @JvmStatic
    fun logEventWithData(params: Bundle?, name: String) {
        logEvent(name, params, AnalyticsBehavior.EveryTime)
    }

    /** AppsFlyer attribution ("organic" / "non-organic" and its source) for every platform. */
    @JvmStatic
    fun trackInstallSource(
        conversion: String,
        mediaSource: String?,
        campaign: String?,
        adSet: String?,
        adName: String?,
    ) {
        instance?.conversionData(conversion, mediaSource, campaign, adSet, adName)
    }
}
