/*
 * Returns true only when a configuration exists for the context and its O() flag is false.
 */
package com.yandex.mobile.ads.impl

import android.content.Context

object o00 {
    fun a(context: Context): Boolean {
        val provider = vq1.a.a()
        val configuration = provider.a(context)
        return configuration?.O()?.xor(true) == true
    }
}
