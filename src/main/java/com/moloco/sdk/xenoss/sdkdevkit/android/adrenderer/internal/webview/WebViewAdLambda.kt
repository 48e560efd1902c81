/*
 * Captures every argument of PieceState.ShowAdWebViewContent and replays that call when invoked
 * with a composer. Repeated invocations therefore reuse the same activity, view model, MRAID web
 * view, callbacks and composable slots.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview

import android.app.Activity
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.ComposableHost
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.MraidWebView
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.AdViewModel
import com.moloco.sdk.internal.publisher.nativead.NativeAdCallback
import kotlin.jvm.internal.Lambda
import teoa.ComposableFunction8

/**
 * The fields are passed to ShowAdWebViewContent in the order they are declared here.
 */
internal class WebViewAdLambda(
    @JvmField val activity: Activity,
    @JvmField val viewModel: AdViewModel,
    @JvmField val webView: MraidWebView,
    @JvmField val handle: Int,
    @JvmField val clickHandler: NativeAdCallback,
    @JvmField val delegate: ComposableFunction8,
    @JvmField val adScreenContent: ComposableHost,
    @JvmField val onAdLoaded: ComposableFunction8,
    @JvmField val content: ComposableLambdaImpl,
    @JvmField val changed: Int
) : Lambda<Unit>(2), Function2<Composer?, Int, Unit> {
    /**
     * The flags given to ShowAdWebViewContent come from the stored changed field, not from the
     * argument, with the lowest bit set. For example, stored 6 becomes 7 and stored 7 stays 7.
     */
    override fun invoke(composer: Composer?, changed: Int) {
        PieceState.ShowAdWebViewContent(
            this.activity,
            this.viewModel,
            this.webView,
            this.handle,
            this.clickHandler,
            this.delegate,
            this.adScreenContent,
            this.onAdLoaded,
            this.content,
            composer,
            this.changed or 1
        )
    }
}
