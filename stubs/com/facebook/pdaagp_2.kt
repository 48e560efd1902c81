// Stand-in for the Facebook SDK's graph request (the SDK is served, but not under the names and
// members the app calls): a POST of a JSON body to a graph path. Nothing reaches Facebook: send()
// logs the request and answers its callback with a "not sent" error. Only the members the app
// calls.
package com.facebook

import android.util.Log
import org.json.JSONObject

class pdaagp_2(
    @JvmField val accessToken: Any?,
    @JvmField val path: String,
    @JvmField val body: JSONObject,
    @JvmField val callback: ao9l_2?,
) {
    fun send() {
        Log.d("GraphRequest", "POST $path $body")
        callback?.tdp0(jwg2xh("not sent", null))
    }
}
