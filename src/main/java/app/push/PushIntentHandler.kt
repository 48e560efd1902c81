/*
 * Copies the push intent's extras into the shared action and detail fields and forwards them to a
 * lazily resolved message handler, but only when both strings are present.
 */
package app.push

import android.content.Intent
import app.guide.debug.DebugLogger
import app.init.ServiceFactory
import com.renleria.messagefcm.FcmMessageImpl

object PushIntentHandler {
    val messageHolder: Lazy<FcmMessageImpl?> = lazy { ServiceFactory(25).invoke() as FcmMessageImpl? }
    var action: String? = null
    var detail: String? = null

    fun handleIntent(intent: Intent?) {
        // The raw extras are appended to the debug log before parsing, including an empty string
        // for a null intent or missing extras.
        DebugLogger.pendingMessage.append(intent?.extras?.toString() ?: "")
        action = intent?.extras?.getString("action")
        detail = intent?.extras?.getString("detail")

        // A missing key still overwrites the shared field with null, so the previous values are
        // lost and nothing is dispatched.
        if (action != null && detail != null) {
            messageHolder.value?.dispatchMessage(
                action!!,
                detail!!
            )
        }
    }
}
