/*
 * Click listener for dialogs whose behaviour depends on mode: modes 0 to 2 pass the target, cast
 * to JsResult, with the dialog and button to wa, while any other mode resets login state and turns
 * off express login.
 */
package app.tasks2

import android.content.DialogInterface
import android.webkit.JsResult
import app.auth.AdCallback
import app.crash2.CrashReporter
import app.login.ExpressLoginTask
import com.facebook.login.ht8lgn6_2
import com.facebook.pj3yl
import com.inmobi.media.wa

class DialogClickHandler(val target: Any, val mode: Int) : android.content.DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        when (mode) {
            0 -> wa.a(target as JsResult, dialog, which)
            1 -> wa.b(target as JsResult, dialog, which)
            2 -> wa.c(target as JsResult, dialog, which)
            else -> {
                // The cast sits outside the try, so a target of another type throws out of
                // onClick.
                val loginManager = target as ht8lgn6_2
                if (!CrashReporter.isCrashing(ExpressLoginTask::class.java)) {
                    try {
                        com.facebook.pv8608c.p2mn0ns.vjsq().ic2ljr4(null, true)
                        AdCallback.setCurrent(null)
                        pj3yl.p2mn0ns.ht05().tdp0(null, true)
                        val editor = loginManager.ic2ljr4.edit()
                        // The false flag is written asynchronously via apply into the preferences
                        // held by the target.
                        editor.putBoolean("express_login_allowed", false)
                        editor.apply()
                    } catch (t: Throwable) {
                        CrashReporter.handleThrowable(ExpressLoginTask::class.java, t)
                    }
                }
            }
        }
    }
}
