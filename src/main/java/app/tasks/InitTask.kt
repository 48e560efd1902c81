package app.tasks

import android.content.Context
import com.facebook.applinks.AppLinkData

/**
 * Start-up work run on the Facebook SDK's executor. Kind 1 asks for this install's deferred app
 * link and hands it (null when there is none or the request fails) to [handler].
 */
class InitTask(
    private val context: Context,
    private val flag: Boolean,
    private val applicationId: String?,
    private val handler: AppLinkData.CompletionHandler,
    private val kind: Int,
) : Runnable {

    override fun run() {
        val data = try {
            AppLinkData.fetchDeferredAppLink(context, applicationId)
        } catch (e: Exception) {
            null
        }
        handler.onDeferredAppLinkDataFetched(data)
    }
}
