/*
 * Stores every argument of a NativeAdText call so that the same call can be repeated later with a
 * new Composer. The field order follows NativeAdText's parameter order.
 */
package com.moloco.sdk.internal.publisher.nativead.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import com.moloco.sdk.internal.publisher.nativead.nativeadviewprovider.NativeAdViewTask
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

// Recomposition entry point that re-runs NativeAdText with the captured arguments.
class NativeTextLambda(
    @JvmField val modifier: Modifier,
    @JvmField val text: String,
    @JvmField val color: Long,
    @JvmField val maxLines: Int,
    @JvmField val fontWeight: FontWeight,
    @JvmField val fontSize: Long,
    @JvmField val viewProvider: NativeAdViewTask?,
    @JvmField val changed: Int,
    @JvmField val changed2: Int
) : Lambda<Unit>(2),
    Function2<Composer, Int, Unit> {
    override operator fun invoke(
        composer: Composer,
        arg1: Int
    ) {
        // The first flags word gets bit 0 set and changed2 is passed unchanged, while the arg1
        // argument of invoke is ignored. With changed = 0x36180, the call receives 0x36181.
        NativeAdText(
            modifier,
            text,
            color,
            maxLines,
            fontWeight,
            fontSize,
            viewProvider,
            composer,
            this@NativeTextLambda.changed or 1,
            changed2
        )
    }
}
