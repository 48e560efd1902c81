/*
 * Replays a toolbar composable from a stored modifier, text and optional NativeAdViewTask:
 * ToolbarButton for branch 0 and ToolbarLabel for anything else. The arg1 argument of invoke is
 * ignored.
 */
package com.moloco.sdk.internal.publisher.nativead.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.moloco.sdk.internal.publisher.nativead.nativeadviewprovider.NativeAdViewTask
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

class TextStyleLambda(
    @JvmField val modifier: Modifier,
    @JvmField val text: String,
    @JvmField val viewProvider: NativeAdViewTask?,
    @JvmField val changed: Int,
    @JvmField val branch: Int
) : Lambda<Unit>(2),
    Function2<Composer, Int, Unit> {
    override operator fun invoke(
        composer: Composer,
        arg1: Int
    ) {
        // Any branch value other than 0, including negative ones, goes to ToolbarLabel. The stored
        // changed is passed with bit 0 set, so 0 becomes 1.
        when (branch) {
            0 -> {
                ToolbarButton(
                    modifier,
                    text,
                    viewProvider,
                    composer,
                    changed or 1
                )
            }

            else -> {
                ToolbarLabel(
                    modifier,
                    text,
                    viewProvider,
                    composer,
                    changed or 1
                )
            }
        }
    }
}
