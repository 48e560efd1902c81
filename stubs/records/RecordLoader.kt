// Stand-in for the Facebook SDK's instrument record loading (the SDK is served, but not under the
// names and members the app calls): a report file read back as a record. Only the members the app
// calls.
package records

import instrument.ReportFiles
import org.json.JSONObject
import java.io.File

/** One stored report: its file and its JSON (null when the file could not be read). */
class Record(@JvmField val file: File, @JvmField val json: JSONObject?) {
    /** A record is sent only when its file held JSON. */
    fun isValid(): Boolean = json != null

    /** Deletes the record's file once it has been sent. */
    fun clear() {
        ReportFiles.deleteReport(file.name)
    }

    override fun toString(): String = json?.toString() ?: ""
}

object RecordLoader {
    @JvmStatic
    fun load(file: File): Record = Record(file, ReportFiles.readReport(file.name))
}
