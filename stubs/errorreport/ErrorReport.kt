// Stand-in for the Facebook SDK's error report (the SDK is served, but not under the names and
// members the app calls): one stored error with its file, time and message. Reports sort newest
// first. Only the members the app calls.
package errorreport

import org.json.JSONObject

class ErrorReport : Comparable<ErrorReport> {
    @JvmField
    var filename: String? = null

    @JvmField
    var timestamp: Long? = null

    @JvmField
    var errorMessage: String? = null

    /** Newest first; a report without a time goes last. */
    override fun compareTo(other: ErrorReport): Int {
        val mine = timestamp ?: return 1
        val theirs = other.timestamp ?: return -1
        return theirs.compareTo(mine)
    }

    override fun toString(): String =
        JSONObject().put("timestamp", timestamp).put("error_message", errorMessage).toString()
}
