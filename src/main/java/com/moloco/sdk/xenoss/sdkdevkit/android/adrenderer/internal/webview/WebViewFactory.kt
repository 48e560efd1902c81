/*
 * Builds a view from a Context on each invoke. It creates a fresh VisibilityCallback from
 * visibleState and behavior, then has the composable produce the view from the context, the MRAID
 * web view, layoutId, visibleState, MraidConfig.Default, that callback, host and a padding. The
 * result is cast to View, so apply must return a View or the call throws ClassCastException.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview

import android.content.Context
import android.view.View
import androidx.compose.ui.unit.Dp
import com.moloco.sdk.internal.publisher.nativead.NativeAdCallback
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.ComposableHost
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.MraidConfig
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.MraidWebView
import f2jpjn4.hhboudin_2
import kotlin.jvm.internal.Lambda
import teoa.ComposableFunction8

internal class WebViewFactory(
    @JvmField val composable: ComposableFunction8,
    @JvmField val mraidWebView: MraidWebView,
    @JvmField val layoutId: Int,
    @JvmField val visibleState: hhboudin_2,
    @JvmField val host: ComposableHost,
    @JvmField val behavior: NativeAdCallback
) : Lambda<View>(1), Function1<Context, View> {
    override fun invoke(context: Context): View {
        // Id 0 selects the VisibilityCallback branch that also reads PieceState.defaultPadding
        // before checking the state.
        val callback = VisibilityCallback(this.visibleState, this.behavior, 0)
        val padding = Dp(PieceState.defaultPadding)
        return (this.composable.apply(
            context,
            this.mraidWebView,
            this.layoutId,
            this.visibleState,
            MraidConfig.Default,
            callback,
            this.host,
            padding
        ) as View)
    }
}
