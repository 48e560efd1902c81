/*
 * Abstract closeable body exposing an optional bt0, a Long from a() and a buffered source; closing
 * it closes that source. The companion builds a kl1 from a byte array's size, a null and a Buffer
 * holding its bytes.
 */
package com.yandex.mobile.ads.impl

import java.io.Closeable
import okio.Buffer
import okio.BufferedSource

public abstract class ll1 : Closeable {
    public abstract fun b(): bt0?
    public abstract fun a(): Long
    public abstract fun c(): BufferedSource

    final override fun close() {
        u22.a(c() as Closeable)
    }

    public companion object a {
        fun ByteArray.a(): kl1 = kl1(
            size.toLong(),
            null,
            Buffer().write(this)
        )
    }
}
