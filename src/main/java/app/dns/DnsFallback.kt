package app.dns

import android.app.Application
import com.facebook.appevents.AppEventsLogger

/**
 * Marks the app as activated for Facebook app events.
 */
object DnsFallback {

    @JvmStatic
    fun activate(application: Application, applicationId: String?) {
        AppEventsLogger.activateApp(application, applicationId)
    }
}
