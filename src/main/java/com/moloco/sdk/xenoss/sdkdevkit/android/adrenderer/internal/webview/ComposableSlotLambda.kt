/*
 * Implements a two-argument composable body selected by id. Both branches cast the first argument
 * to Composer and the second to a number of change flags. The shared Instance uses id 0, while
 * WebViewComposables builds id 1 for the host's additional content.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview

import androidx.compose.runtime.Composer
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.DialogDismissEffect
import kotlin.jvm.internal.Lambda

// Case 0 builds the default dialog content, any other case is an empty composable slot.
internal class ComposableSlotLambda(
    arity: Int,
    @JvmField val id: Int,
) : Lambda<Any?>(arity), Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (this.id) {
            0 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                composer.startReplaceableGroup(-1862222344)
                val content = DialogDismissEffect.content(null, null, 0L, 0L, 0L, null, composer, 0, 255)
                composer.endReplaceableGroup()
                content
            }

            else -> {
                val composer = p1 as Composer
                // Example: flags 2 give 2 and 0xb = 2, so a skipping composer jumps to the group
                // end; flags 3 give 3 and nothing is skipped. Both paths return Unit.
                if (((p2 as Number).toInt() and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                }
                Unit
            }
        }
    }

    companion object {
        @JvmField
        val Instance: ComposableSlotLambda = ComposableSlotLambda(2, 0)
    }
}
