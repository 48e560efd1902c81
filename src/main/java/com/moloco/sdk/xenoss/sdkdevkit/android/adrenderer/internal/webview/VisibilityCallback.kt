/*
 * Implements a zero-argument callback that WebViewFactory passes to the view it builds. Each call
 * reads the state's value at that moment rather than one captured at construction. The two id
 * branches run the same check.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview

import com.moloco.sdk.internal.publisher.nativead.NativeAdCallback
import f2jpjn4.hhboudin_2
import f2jpjn4.imv8heic_2
import kotlin.jvm.internal.Lambda

// Runs the callback only while the flow reports true.
internal class VisibilityCallback(
    @JvmField val state: hhboudin_2,
    @JvmField val delegate: NativeAdCallback,
    @JvmField val id: Int,
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        when (this.id) {
            0 -> {
                PieceState.defaultPadding
                // A state that is not an imv8heic_2, or a value that is not a Boolean, throws
                // ClassCastException here instead of skipping the delegate.
                if ((this.state as imv8heic_2).value as Boolean) {
                    this.delegate.invoke()
                }
            }

            else -> {
                if ((this.state as imv8heic_2).value as Boolean) {
                    this.delegate.invoke()
                }
            }
        }
    }
}
