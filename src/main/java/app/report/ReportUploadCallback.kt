/*
 * Handles the reply to a report upload. When the reply has a null ic2ljr4, a non-null tupbc JSON
 * object and a true "success" flag, each BehaviorType in validReports has its key removed from
 * BannerAdWrapper. A kind of 0 adds crash guarding around this work, while any other kind runs the
 * bare check.
 */
package app.report

import app.crash2.CrashReporter
import app.reportstore.BannerAdWrapper
import app.reportstore.BehaviorType
import com.facebook.ao9l_2
import com.facebook.jwg2xh
import org.json.JSONException

class ReportUploadCallback(
    val validReports: List<*>,
    val kind: Int
) : ao9l_2 {

    override fun tdp0(response: jwg2xh) {
        when (kind) {
            0 -> {
                val list = validReports
                // Skipped while the report handler is flagged as crashing
                if (CrashReporter.isCrashing(ReportHandler::class.java)) return
                // Any Throwable other than a JSON error is handed to CrashReporter under
                // ReportHandler instead of escaping the callback.
                try {
                    try {
                        if (response.ic2ljr4 != null) return
                        val json = response.tupbc ?: return
                        // getBoolean throws JSONException when "success" is missing or not a
                        // boolean. That exception is swallowed below, so nothing is removed.
                        if (!json.getBoolean("success")) return
                        for (behavior in list as List<BehaviorType>) {
                            BannerAdWrapper.remove(behavior.key)
                        }
                    } catch (e: JSONException) {
                        // Ignore JSON errors
                    }
                } catch (e: Throwable) {
                    CrashReporter.handleThrowable(ReportHandler::class.java, e)
                }
            }
            else -> {
                val list = validReports
                try {
                    if (response.ic2ljr4 != null) return
                    val json = response.tupbc ?: return
                    if (!json.getBoolean("success")) return
                    for (behavior in list as List<BehaviorType>) {
                        BannerAdWrapper.remove(behavior.key)
                    }
                } catch (e: JSONException) {
                    // Ignore JSON errors
                }
            }
        }
    }
}
