// Stand-in for the app's Firebase Cloud Messaging module (com.renleria.messagefcm, built on
// Firebase Messaging, which is not served here): it keeps the listener and writes what it is given
// to the log. Only the members the app calls.
package com.renleria.messagefcm

import android.app.Application
import android.util.Log
import message.PushMessageListener

class FcmMessageImpl {
    private var listener: PushMessageListener? = null

    fun init(app: Application) {
        Log.d("FcmMessageImpl", "init ${app.packageName}")
    }

    fun setListener(listener: PushMessageListener) {
        this.listener = listener
    }

    fun dispatchMessage(action: String, detail: String) {
        Log.d("FcmMessageImpl", "dispatchMessage action=$action detail=$detail")
    }
}
