package com.facebook.appevents

import android.view.View
import android.view.ViewGroup

/**
 * The app's own view helper (the name places it in a library package). The MAX adapter calls it
 * to take the banner out of its container when the banner is hidden and before it is destroyed;
 * the next show adds it to the new container.
 */
object pv8608c {
    @JvmStatic
    fun wmy9u(view: View) {
        (view.parent as? ViewGroup)?.removeView(view)
    }
}
