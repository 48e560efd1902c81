/*
 * Receives AppsFlyer deep-link results and forwards found links to the owner's playAnalysis. It
 * uses owner.deepLinkHandled to skip one deferred link after a link was already forwarded.
 * Not-found results are ignored.
 */
package analytics.appsflyer

import com.appsflyer.deeplink.DeepLink
import com.appsflyer.deeplink.DeepLinkListener
import com.appsflyer.deeplink.DeepLinkResult
import java.util.Objects

class DeepLinkAdapter(@JvmField val owner: AppsFlyerAnalytics) : DeepLinkListener {

    override fun onDeepLinking(deepLinkResult: DeepLinkResult) {
        when (deepLinkResult.getStatus()) {
            DeepLinkResult.Status.FOUND -> {
                val deepLink: DeepLink = deepLinkResult.deepLink
                try { Objects.toString(deepLink) } catch (e: Exception) { return }
                // For example, a direct link is forwarded and sets the flag; a following deferred
                // link is skipped and clears it; a third deferred link is forwarded again.
                if (deepLink.isDeferred() == true && owner.deepLinkHandled) {
                    // A deferred link after an already delivered one is skipped once and the flag reset
                    owner.deepLinkHandled = false
                    return
                }
                deepLink.toString()
                try {
                    val deepLinkValue = deepLink.deepLinkValue
                    val clickEvent = deepLinkResult.deepLink.clickEvent
                    // A null clickEvent throws here; the catch below leaves the flag as it was.
                    owner.playAnalysis?.onDeepLinkData(deepLinkValue, clickEvent!!)
                    owner.deepLinkHandled = true
                } catch (e: Exception) {
                    e.toString()
                }
            }
            DeepLinkResult.Status.NOT_FOUND -> {}
            else -> Objects.toString(deepLinkResult.getError())
        }
    }
}
