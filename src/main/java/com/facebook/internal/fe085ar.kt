package com.facebook.internal

import org.json.JSONObject

/**
 * Argument checks and JSON helpers used with the Facebook SDK.
 */
object fe085ar {

    /** Throws when [arg] is null, naming the argument. */
    @JvmStatic
    fun cv6bbft(arg: Any?, name: String) {
        if (arg == null) throw NullPointerException("Argument '$name' cannot be null")
    }

    /** The string values of [json], by key. */
    @JvmStatic
    fun pj3yl(json: JSONObject): HashMap<String, String> {
        val map = HashMap<String, String>()
        for (key in json.keys()) {
            map[key] = json.getString(key)
        }
        return map
    }

    /** Whether sending the app's data is held back; no such restriction is known here, so false. */
    @JvmStatic
    fun ht8lgn6(): Boolean = false

    /** Throws when [items] is empty. */
    @JvmStatic
    fun vjsm(items: Collection<*>) {
        if (items.isEmpty()) throw IllegalArgumentException("Container cannot be empty")
    }
}
