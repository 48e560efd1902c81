/*
 * Provides a callback on a nullable Int that ignores its argument whatever caseIndex holds.
 */
package com.moloco.sdk.internal.publisher.nativead

import kotlin.Unit
import kotlin.jvm.functions.Function1

class NoOpIntCallback(
    val caseIndex: Int,
) : Function1<Int?, Unit> {

    override fun invoke(value: Int?) {
        when (caseIndex) {
            else -> {
                // --- No-op
                val integer = value
            }
        }
    }
    
    /**
     * Seven shared instances, indexes 0 to 6, let callers reuse a callback instead of allocating
     * one each time.
     */
    companion object {
        val CALLBACK_0 = NoOpIntCallback(0)
        val CALLBACK_1 = NoOpIntCallback(1)
        val CALLBACK_2 = NoOpIntCallback(2)
        val CALLBACK_3 = NoOpIntCallback(3)
        val CALLBACK_4 = NoOpIntCallback(4)
        val CALLBACK_5 = NoOpIntCallback(5)
        val CALLBACK_6 = NoOpIntCallback(6)
    }
}
