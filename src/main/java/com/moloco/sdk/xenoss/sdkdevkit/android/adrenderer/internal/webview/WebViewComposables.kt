/*
 * Hosts an Android WebView inside Compose. AndroidView builds the view through WebViewLambda id 0,
 * and optional host content is drawn after it in the same replaceable group. EffectsKt.mmncs3 then
 * receives the WebView and WebViewLambda id 1. The restart scope gets a ComposableRestartLambda,
 * so later recompositions call WebView again with the same inputs.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview

import android.webkit.WebView
import androidx.compose.runtime.Composer
import androidx.compose.runtime.EffectsKt
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView_androidKt
import com.moloco.sdk.internal.publisher.nativead.ui.templates.ComposableRestartLambda
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.ComposableHost

internal object WebViewComposables {
    // Shows the WebView, lets the host add its own content and releases the WebView on dispose.
    @JvmStatic
    fun WebView(
        webView: WebView,
        modifier: Modifier,
        additionalContent: ComposableHost?,
        composer: Composer,
        changed: Int,
    ) {
        val impl = composer.startRestartGroup(-1111633024)
        impl.startReplaceableGroup(-1335812377)
        // Only the bits under mask 0x70 are forwarded; they sit at the position of modifier, which
        // is also AndroidView's second parameter. For example, changed 0x36 forwards 0x30.
        AndroidView_androidKt.AndroidView(WebViewLambda(webView, 0), modifier, null, impl, changed and 0x70, 4)

        if (additionalContent != null) {
            // For the flags, changed is shifted right by 3, masked with 0x70, then OR-ed with 6.
            // This moves additionalContent's bits into the second slot, so changed 0x180 gives
            // 0x30 and then 0x36.
            additionalContent.Content(
                ComposableLambdaKt.mmncs3(impl, 1018657295, ComposableSlotLambda(2, 1)),
                impl,
                changed shr 3 and 0x70 or 6
            )
        }
        impl.endReplaceableGroup()

        EffectsKt.mmncs3(webView, WebViewLambda(webView, 1), impl)

        // endRestartGroup returns null when the group read no state, and then no restart lambda is
        // registered.
        val scope = impl.endRestartGroup()
        scope?.updateScope(ComposableRestartLambda(webView, modifier, additionalContent, changed))
    }
}
