/*
 * Works like WebViewFactory, but takes a plain WebView, passes AdData where that class passes
 * MraidConfig.Default, and builds a BoundsCallback instead of a VisibilityCallback. Each invoke
 * creates a new callback and a new Dp padding, then casts whatever the composable returns to View.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview

import android.content.Context
import android.view.View
import android.webkit.WebView
import androidx.compose.ui.unit.Dp
import com.moloco.sdk.internal.publisher.AdData
import com.moloco.sdk.internal.publisher.nativead.NativeAdCallback
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.ComposableHost
import f2jpjn4.hhboudin_2
import kotlin.jvm.internal.Lambda
import teoa.ComposableFunction8

internal class WebViewInstanceFactory(
    @JvmField val composable: ComposableFunction8,
    @JvmField val webView: WebView,
    @JvmField val layoutId: Int,
    @JvmField val visibleState: hhboudin_2,
    @JvmField val adData: AdData,
    @JvmField val host: ComposableHost,
    @JvmField val clickHandler: NativeAdCallback
) : Lambda<View>(1), Function1<Context, View> {
    override fun invoke(context: Context): View {
        // The callback is built from visibleState and clickHandler with 0 as its last argument.
        val callback = BoundsCallback(this.visibleState, this.clickHandler, 0)
        val padding = Dp(PieceState.defaultPadding)
        return (this.composable.apply(
            context,
            this.webView,
            this.layoutId,
            this.visibleState,
            this.adData,
            callback,
            this.host,
            padding
        ) as View)
    }
}
