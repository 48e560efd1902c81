// Stand-in for the app's push-message module com.renleria.messagefcm, a wrapper over Firebase
// Cloud Messaging (not served here). It records what it is given to the log; there is no push
// service, so no token is ever issued and the token callback gets null. Only the members called.
package com.renleria.messagefcm

import android.app.Application
import android.util.Log

class FcmMessageImpl {
    private var listener: Any? = null

    fun init(app: Application) {
        Log.i(TAG, "init ${app.packageName}")
    }

    fun setListener(listener: Any?) {
        this.listener = listener
    }

    fun dispatchMessage(action: String, detail: String) {
        Log.i(TAG, "dispatchMessage action=$action detail=$detail")
    }

    fun getToken(callback: (Any?) -> Any?) {
        callback(null)
    }

    companion object {
        private const val TAG = "FcmMessageImpl"
    }
}
