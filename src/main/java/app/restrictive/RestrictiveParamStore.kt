/*
 * Keeps per-event maps of restrictive parameters read from the app settings JSON, plus the set of
 * event names marked with process_event_name. getRestrictiveParam finds nothing until loadConfig
 * has filled configs, and each full load replaces both collections. Both methods return early
 * while CrashReporter reports this object as crashing. They pass any Throwable that is not an
 * Exception to CrashReporter.handleThrowable.
 */
package app.restrictive

import app.crash2.CrashReporter
import com.facebook.internal.fe085ar
import com.facebook.internal.jwg2xh
import com.facebook.oumyh4nn_2
import java.util.concurrent.CopyOnWriteArraySet
import org.json.JSONObject

object RestrictiveParamStore {

    /**
     * Plain ArrayList that loadConfig changes in place; getRestrictiveParam reads it through a
     * copy.
     */
    @JvmField
    val configs = ArrayList<StorageRecord>()
    @JvmField
    val processEventNames = CopyOnWriteArraySet<String>()

    @JvmField
    var enabled: Boolean = false

    fun loadConfig() {
        if (CrashReporter.isCrashing(this)) {
            return
        }
        try {
            // A null settings object ends the load before anything is cleared, so entries from an
            // earlier load stay.
            val appSetting = jwg2xh.dt22njyh(oumyh4nn_2.mmncs3(), false) ?: return
            val restrictiveEventJSONString = appSetting.pw9n6o3
            if (restrictiveEventJSONString.isNullOrEmpty()) {
                return
            }
            val restrictiveEventJSON = JSONObject(restrictiveEventJSONString)
            // Clearing happens only after the string has parsed, so a malformed JSON string throws
            // earlier and keeps the old entries.
            configs.clear()
            processEventNames.clear()
            for (key in restrictiveEventJSON.keys()) {
                // getJSONObject throws JSONException when a value is not an object, which ends the
                // whole load in the catch below with only the earlier keys stored.
                val infoJSON = restrictiveEventJSON.getJSONObject(key) ?: continue
                val restrictiveParamJSON = infoJSON.optJSONObject("restrictive_param")
                var paramValues = HashMap<String, String>()
                val record = StorageRecord(
                    eventName = key,
                    restrictiveParams = paramValues
                )
                // Only events with a restrictive_param object get a record, and the empty map
                // given at construction is replaced by the converted one. For example,
                // {"buy":{"restrictive_param":{"x":"1"}}} adds one record for buy.
                if (restrictiveParamJSON != null) {
                    paramValues = fe085ar.pj3yl(restrictiveParamJSON)
                    record.values = paramValues

                    this.configs.add(record)
                }
                // This is checked separately from restrictive_param, so an event can be listed
                // here without having a record.
                if (infoJSON.has("process_event_name")) {
                    processEventNames.add(key)
                }
            }
        } catch (e: Exception) {
            return
        } catch (t: Throwable) {
            CrashReporter.handleThrowable(this, t)
        }
    }

    fun getRestrictiveParam(eventName: String?, paramName: String?): String? {
        if (CrashReporter.isCrashing(this)) {
            return null
        }
        try {
            // Works on a copy, so a later loadConfig that clears configs does not change the list
            // this loop walks.
            val copyConfigs = ArrayList(configs)
            for (record in copyConfigs) {
                if (record == null || eventName != record.key) {
                    continue
                }
                // The scan is linear, and the first record matching eventName that holds paramName
                // wins. A null eventName never matches, because each key is non-null. For example,
                // ("buy","x") returns "1" from the sample above, and an unknown name returns null.
                for (key in record.values.keys) {
                    if (paramName == key) {
                        return record.values[key]
                    }
                }
            }
        } catch (e: Exception) {
            return null
        } catch (t: Throwable) {
            CrashReporter.handleThrowable(this, t)
        }
        return null
    }
}
