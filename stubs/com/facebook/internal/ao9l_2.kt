// Stand-in for the Facebook SDK's feature manager (the SDK is served, but not under the names and
// members the app calls): features are switched on by Facebook's servers, and none are fetched
// here, so every feature asked about is off (and logged).
package com.facebook.internal

import android.util.Log

object ao9l_2 {
    @JvmStatic
    fun mmncs3(feature: u90xy1u_2): Boolean {
        Log.d("FeatureManager", "$feature: off")
        return false
    }
}
