// Stand-in for the Facebook SDK's instrument report files (the SDK is served, but not under the
// names and members the app calls): the folder where crash-shield and error reports wait to be
// sent, reading one report, and sending a list of them. Nothing reaches Facebook: a send is logged
// and answered "not sent", so the reports stay on disk.
package instrument

import android.util.Log
import com.facebook.FacebookSdk
import com.facebook.ao9l_2
import com.facebook.oumyh4nn_2
import org.json.JSONArray
import org.json.JSONObject
import requests.RequestFactory
import java.io.File

object ReportFiles {
    const val CRASH_SHIELD_PREFIX = "crash_shield_"
    const val ERROR_REPORT_PREFIX = "error_log_"

    /** The reports folder in the app's cache, made on first use; null before the SDK has a context. */
    @JvmStatic
    fun reportDir(): File? {
        val context = FacebookSdk.getApplicationContext() ?: return null
        val dir = File(context.cacheDir, "instrument")
        return if (dir.exists() || dir.mkdirs()) dir else null
    }

    /** The JSON of the report file [name], or null when it is missing or not JSON. */
    @JvmStatic
    fun readReport(name: String): JSONObject? {
        val file = File(reportDir() ?: return null, name)
        return try {
            JSONObject(file.readText())
        } catch (e: Exception) {
            null
        }
    }

    /** Deletes the report file [name]; true when it is gone. */
    @JvmStatic
    fun deleteReport(name: String?): Boolean {
        val dir = reportDir() ?: return false
        return name != null && File(dir, name).let { !it.exists() || it.delete() }
    }

    /** Sends [reports] under [type]; [callback] is told the answer. */
    @JvmStatic
    fun sendReports(type: String, reports: JSONArray, callback: ao9l_2?) {
        val json = JSONObject().put(type, reports.toString())
        val url = String.format("%s/instruments", oumyh4nn_2.mmncs3())
        Log.d("ReportFiles", "send ${reports.length()} $type")
        RequestFactory.newPostRequest(null, url, json, callback).send()
    }
}
