package com.amazon.aps.ads.util.adview

import android.view.View
import android.view.ViewTreeObserver

internal class mmncs3_2(@JvmField val adView: ApsAdViewBase) : ViewTreeObserver.OnGlobalFocusChangeListener {
    override fun onGlobalFocusChanged(oldFocus: View?, newFocus: View?) {
        // Reads ApsAdViewBase's static state before the visibility check.
        ApsAdViewBase.oumyh4nn
        // Rechecks ad visibility whenever focus moves anywhere in the view tree.
        adView.verifyIsVisible()
    }
}
