package com.google.android.gms.internal.ads

/**
 * One toast request: the text, the duration (Toast.LENGTH_SHORT or LENGTH_LONG; -1 lets
 * ToastHelper.show pick it from the text length) and the look (null takes the default).
 */
class z6eag_2 {
    var text: CharSequence? = null
    var duration: Int = -1
    var style: v1e2ps? = null
}
