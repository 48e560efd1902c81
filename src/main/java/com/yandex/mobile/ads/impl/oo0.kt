/*
 * Serves a pool of at most four single-thread executors built with one wz0 thread factory, from a
 * lazily created shared instance.
 */
package com.yandex.mobile.ads.impl

import java.util.ArrayList
import java.util.concurrent.Executor
import java.util.concurrent.Executors

class oo0 private constructor(
    private val a: wz0,
) {
    private val b = ArrayList<Executor>()
    private var c = 0

    constructor() : this(wz0(wz0.c))

    // Creates up to four single-thread executors, then hands them out in turn.
    fun c(): Executor = synchronized(d) {
        // The companion's lock object guards both the list and the index, so concurrent callers
        // never grow the pool past four or skip a slot.
        if (b.size < 0b100) {
            val executor = Executors.newSingleThreadExecutor(this.a)
            b.add(executor)
            executor
        } else {
            // c points at the next executor and wraps from 4 to 0, so the fifth call gets the
            // first executor and the sixth gets the second.
            val executor = b[c++]
            if (c == 0b100) {
                c = 0b0
            }
            executor
        }
    }

    companion object a {
        @Volatile
        private var e: oo0? = null

        private val d = Any()

        fun a(): oo0 {
            // The existing instance is returned without locking. Otherwise it is created under the
            // lock and rechecked there, so only one is ever stored.
            e?.let { return it }
            return synchronized(d) {
                e ?: oo0().let {
                    e = it
                    it
                }
            }
        }
    }
}
