package app.analytics2

import android.net.Uri
import org.json.JSONObject

/**
 * Receives deep links found by the analytics SDKs: AppsFlyer conversion data, a deferred link uri
 * (Firebase), or an AppsFlyer deep-link value with its click event.
 */
interface DeepLinkCallback {
    fun onDeepLinkData(conversionData: Map<String, Any?>)

    fun onDeepLinkData(uri: Uri)

    fun onDeepLinkData(source: String?, jsonObject: JSONObject)
}
