package com.amazon.aps.ads.util.adview

import android.view.ViewTreeObserver

internal class ic2ljr4_2(@JvmField val adView: ApsAdViewBase) : ViewTreeObserver.OnScrollChangedListener {
    override fun onScrollChanged() {
        // Reads ApsAdViewBase's static state before the visibility check.
        ApsAdViewBase.oumyh4nn
        // Rechecks ad visibility on every scroll change in the tree.
        adView.verifyIsVisible()
    }
}
