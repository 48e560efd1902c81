/*
 * Bridges the app's analytics interface to the ThinkingData SDK. init must run first: it sets up
 * the SDK for UTC and a single process, turns on install, start and end auto-tracking, and passes
 * the SDK's distinct ID to AppsFlyer. Until then sdk is null and every call becomes a no-op.
 * revenue packs its values into a Bundle and sends it through analysis, while conversionData sets
 * attribution fields as a user property.
 */
package analytics.adapter

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import app.analytics2.AnalysisConfig
import app.analytics2.AnalyticsAdapter
import app.analytics2.AnalyticsBehavior
import cn.thinkingdata.analytics.TDConfig
import cn.thinkingdata.analytics.ThinkingAnalyticsSDK
import cn.thinkingdata.analytics.ThinkingAnalyticsSDK.AutoTrackEventType.APP_END
import cn.thinkingdata.analytics.ThinkingAnalyticsSDK.AutoTrackEventType.APP_INSTALL
import cn.thinkingdata.analytics.ThinkingAnalyticsSDK.AutoTrackEventType.APP_START
import com.appsflyer.AppsFlyerLib
import org.json.JSONObject
import java.util.TimeZone

class ThinkingDataAdapter: AnalyticsAdapter() {
    /**
     * Stays null until init finishes, so events sent before init are dropped silently.
     */
    @JvmField
    var sdk: ThinkingAnalyticsSDK? = null
    override fun init(context: Application, config: AnalysisConfig) {
        val tdConfig = TDConfig.getInstance(context, config.thinkingDataId, config.thinkingDataUrl)
        tdConfig.setDefaultTimeZone(TimeZone.getTimeZone("UTC"))
        tdConfig.setMutiprocess(false)
        val sta = ThinkingAnalyticsSDK.sharedInstance(tdConfig)
        sta.enableAutoTrack(
            listOf(
                APP_INSTALL,
                APP_START,
                APP_END
            )
        )
        // AppsFlyer receives the ThinkingData distinct ID both as its customer user ID and under
        // ta_distinct_id, so the two SDKs' records can be joined.
        val distinctId = sta.getDistinctId()
        AppsFlyerLib.getInstance().setCustomerUserId(distinctId)
        val additionalData: MutableMap<String, Any?> = HashMap()
        additionalData["ta_distinct_id"] = distinctId
        AppsFlyerLib.getInstance().setAdditionalData(additionalData)
        sdk = sta
    }

    override fun attachLifecycle(lifecycle: Lifecycle) {

    }

    override fun analysis(
        level: Int,
        name: String,
        bundle: Bundle?,
        behavior: AnalyticsBehavior
    ) {
        // level and behavior are ignored. A non-null bundle is copied key by key into a
        // JSONObject, and without one only the event name is tracked.
        if (bundle != null) {
            sdk?.apply {
                val json = JSONObject()
                bundle.keySet().forEach {
                    json.put(it, bundle[it])
                }
                track(name, json)
            }
        } else {
            sdk?.track(name)
        }
    }

    override fun conversionData(
        conversion: String,
        mediaSource: String?,
        campaignName: String?,
        adGroupName: String?,
        adName: String?
    ) {
        sdk?.apply {
            val json = JSONObject()
            json.put("conversion", conversion)
            if (mediaSource != null) json.put("media_source", mediaSource)
            if (campaignName != null) json.put("campaign_name", campaignName)
            if (adGroupName != null) json.put("ad_group_name", adGroupName)
            if (adName != null) json.put("ad_name", adName)

            val props = JSONObject()
            props.put("te_ads_object", json)

            // Stored as the single user property te_ads_object, which holds a nested object. Null
            // arguments are left out, so only conversion is certain to be present.
            user_set(props)
        }
    }

    override fun revenue(
        level: Int, eventName: String?,
        adUnit: String?,
        channel: String?,
        amount: Double,
        type: String,
        behavior: AnalyticsBehavior,
    ) {
        val bundle = Bundle()
        bundle.putDouble("earnings", amount)
        bundle.putDouble("value", amount)
        bundle.putString("monetary_value", "USD")
        // A null channel is sent as an empty string rather than left out.
        bundle.putString("communication_channel", channel ?: "")
        bundle.putString("categorization", type)
        // A null event name falls back to ad_revenue. For example, amount 0.5 sends earnings=0.5
        // and value=0.5 with monetary_value USD.
        analysis(level, eventName ?: "ad_revenue", bundle, behavior)
    }

    /**
     * level is ignored, and the switch applies to the SDK as a whole.
     */
    override fun enableLog(level: Int, enabled: Boolean) {
        ThinkingAnalyticsSDK.enableTrackLog(enabled)
    }

    override fun platformId(): Int {
        return 1
    }

}
