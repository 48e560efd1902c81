/*
 * Logs app_loading_start with a type, action and detail, unless StartupTracker says to skip it. A
 * pending push action and detail take precedence over the caller's values.
 */
package app.util

import android.os.Bundle
import app.analytics2.Analytics
import app.analytics2.AnalyticsBehavior
import app.push.PushIntentHandler
import startup.StartupTracker

/** The "app_loading_start" event (moved here from AdWrapper's companion). */
object LoadingStartLogger {

    @JvmStatic
    fun logLoadingStart(type: String, action: String, value: String) {
        if (StartupTracker.shouldSkipLoadingEvent()) {
            return
        }
        // A pending push replaces the caller's values with "push" and the push's own action and
        // detail. The caller's type, action and value are dropped.
        if (PushIntentHandler.action != null && PushIntentHandler.detail != null) {
            val pushAction = PushIntentHandler.action!!
            val pushDetail = PushIntentHandler.detail!!
            // cleared first so the nested call takes the normal logging path
            PushIntentHandler.action = null
            PushIntentHandler.detail = null
            logLoadingStart("push", pushAction, pushDetail)
            return
        }
        val bundle = Bundle()
        bundle.putString("type", type)
        bundle.putString("action", action)
        bundle.putString("detail", value)
        Analytics.logEvent("app_loading_start", bundle, AnalyticsBehavior.ActivityLifecycle)
    }
}
