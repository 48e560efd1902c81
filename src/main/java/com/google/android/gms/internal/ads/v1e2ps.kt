package com.google.android.gms.internal.ads

/** The look of a toast: the text color and the color of its rounded background (ARGB). */
class v1e2ps(val kind: Int) {
    var textColor: Int = 0
    var backgroundColor: Int = 0
}
