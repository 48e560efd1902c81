/*
 * Holds every argument of PieceState.WebViewContainer and replays that call with a given composer.
 * layoutProps holds the WebView, size an Int, and index the AdData.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview

import android.app.Activity
import android.webkit.WebView
import androidx.compose.runtime.Composer
import com.moloco.sdk.internal.publisher.AdData
import com.moloco.sdk.internal.publisher.nativead.NativeAdCallback
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.ComposableHost
import kotlin.jvm.internal.Lambda
import teoa.ComposableFunction8

internal class WebViewContentLambda(
    @JvmField val activity: Activity,
    @JvmField val layoutProps: WebView,
    @JvmField val size: Int,
    @JvmField val index: AdData,
    @JvmField val features: NativeAdCallback,
    @JvmField val alignment: ComposableFunction8,
    @JvmField val providers: ComposableHost,
    @JvmField val changed: Int,
) : Lambda<Unit>(2), Function2<Composer?, Int, Unit> {
    /**
     * Only the stored changed field is forwarded, with bit 1 forced on, so stored 0 becomes 1.
     */
    override fun invoke(composer: Composer?, changed: Int) {
        PieceState.WebViewContainer(
            this.activity,
            this.layoutProps,
            this.size,
            this.index,
            this.features,
            this.alignment,
            this.providers,
            composer,
            this.changed or 1
        )
    }
}
