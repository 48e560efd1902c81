package com.inmobi.media

import kotlin.jvm.internal.Lambda

// Defers the call to J1.f() until the function is invoked.
class I1(@JvmField val a: J1) : Lambda<Any?>(0), Function0<Any?> {
    /**
     * Each invocation calls a.f() again; the result is not cached.
     */
    override fun invoke(): Any? {
        return a.f()
    }
}
