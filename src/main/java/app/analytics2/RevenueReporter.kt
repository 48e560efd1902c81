package app.analytics2

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.Lifecycle

/**
 * One analytics platform, or the fan-out over all of them (AnalysisGooglePlay, id 0).
 * Platform ids are bit flags: 1 ThinkingData, 2 AppsFlyer, 4 Firebase, 0x10 Facebook; a flag of 0
 * passed to analysis/revenue means every platform.
 */
interface RevenueReporter {
    fun platformId(): Int

    fun init(context: Application, config: AnalysisConfig)

    fun attachLifecycle(lifecycle: Lifecycle)

    fun analysis(platformFlag: Int, name: String, params: Bundle?, behavior: AnalyticsBehavior)

    fun revenue(
        platformFlag: Int,
        eventName: String?,
        currency: String?,
        network: String?,
        amount: Double,
        type: String,
        behavior: AnalyticsBehavior,
    )

    fun conversionData(
        conversion: String,
        mediaSource: String?,
        campaign: String?,
        adSet: String?,
        adName: String?,
    )

    fun enableLog(platformFlag: Int, enable: Boolean)
}
