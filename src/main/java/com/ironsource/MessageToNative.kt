/*
 * Holds one message for native code, made of an ad id, a command name and optional JSON
 * parameters, and built from a JSON string by the companion's parser.
 */
package com.ironsource

import com.safedk.android.internal.partials.IronSourceNetworkBridge
import org.json.JSONException
import org.json.JSONObject

data class MessageToNative(
    val adId: String,
    val command: String,
    val params: JSONObject?
) {
    companion object {
        // Reads "adId" and "command" (required) and "params" (optional) from a JSON string.
        @JvmStatic
        @Throws(JSONException::class)
        fun a(jsonStr: String): MessageToNative {
            val jsonObj = IronSourceNetworkBridge.jsonObjectInit(jsonStr)
            val adId = jsonObj.getString("adId")
            val command = jsonObj.getString("command")
            // A "params" value that is missing or is not a JSON object becomes null instead of
            // throwing.
            val params = jsonObj.optJSONObject("params")

            return MessageToNative(adId, command, params)
        }
    }
}
