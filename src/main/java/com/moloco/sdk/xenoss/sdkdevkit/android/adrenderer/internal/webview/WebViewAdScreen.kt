/*
 * Builds the Compose screens that show a web ad full screen on a black background. The two
 * Activity extensions build a close-visibility state from the close delay and pass it, with the
 * WebView, to a WebViewAdRenderer inside an AndroidView. The back button closes the ad only once
 * that state reports it visible. ShowAdWebViewContent also follows the view model's UI state and
 * draws controls on top, while PrivacyFooterOverlay uses a countdown state and always adds a
 * privacy policy button.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview

import android.app.Activity
import android.webkit.WebView
import androidx.activity.compose.BackHandler
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.moloco.sdk.internal.publisher.ButtonRenderedListener
import com.moloco.sdk.internal.publisher.nativead.NativeAdActionFunction
import com.moloco.sdk.service_locator.externalLinkHandler
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.ComposableHost
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.DefaultButtonRenderedListener
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.MraidWebView
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.AdControlsOverlay
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.CloseCountdownButton
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.PrivacyPolicyButton
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.AdViewModel
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.CountdownState
import activityui.ActivityWindowEffect
import closebutton.CloseVisibilityState
import closebutton.createCloseVisibilityState
import render.WebViewAdRenderer
import timing.CountdownDuration

/**
 * Shared padding; inside PrivacyFooterOverlay a parameter of the same name shadows it, so that
 * function uses whatever value the caller passes.
 */
internal val defaultPadding = 12.dp

private const val PRIVACY_POLICY_URL = "https://www.adnetwork.example/privacy-policy"

@Composable
internal fun Activity.ShowAdWebViewContent(
    adViewModel: AdViewModel,
    webView: MraidWebView,
    closeDelaySeconds: Int,
    onClose: NativeAdActionFunction,
    adWebViewRenderer: WebViewAdRenderer,
    composableHost: ComposableHost,
    adCloseButtonRenderer: WebViewAdRenderer,
    overlayContent: @Composable () -> Unit,
    ) {
    // This listener is fixed here, whereas WebViewContainer takes it from its caller.
    val onButtonRendered = DefaultButtonRenderedListener
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black),
        contentAlignment = Alignment.Center,
    ) {
        // Keyed on the delay, so a new state is built only when the delay changes; the flag is
        // true only for exactly 0, so both 5 and -1 give false.
        val closeState: CloseVisibilityState = remember(closeDelaySeconds) {
            createCloseVisibilityState(closeDelaySeconds == 0)
        }

        // Each new uiState emission recomposes this Box.
        val uiState by adViewModel.uiState.collectAsState()

        Crossfade(targetState = uiState) {
            // The factory runs when this AndroidView enters composition, not on each
            // recomposition; Crossfade composes fresh content for a new uiState, so the renderer
            // can be called again with the same WebView.
            AndroidView(factory = { context ->
                adWebViewRenderer(context, webView, closeDelaySeconds, closeState, onButtonRendered, composableHost, onClose)
            })
        }

        // Declared after the Crossfade, so the Box draws it above the web content.
        AdControlsOverlay(adViewModel, uiState, overlayContent, adCloseButtonRenderer)
        // Back presses are always intercepted here; while the close state is not visible they are
        // consumed and ignored.
        BackHandler {
            if (closeState.isVisible) onClose()
        }
        ActivityWindowEffect(this@ShowAdWebViewContent)
    }
}
/**
 * Uses the same layout and back-press rule as ShowAdWebViewContent, but has no view model,
 * crossfade or controls overlay.
 */
@Composable
internal fun Activity.WebViewContainer(
    webView: WebView,
    closeDelaySeconds: Int,
    onButtonRendered: ButtonRenderedListener,
    onClose: NativeAdActionFunction,
    adWebViewRenderer: WebViewAdRenderer,
    composableHost: ComposableHost,
    ) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black),
        contentAlignment = Alignment.Center,
    ) {
        val closeState: CloseVisibilityState = remember(closeDelaySeconds) {
            createCloseVisibilityState(closeDelaySeconds == 0)
        }
        AndroidView(factory = { context ->
            adWebViewRenderer(context, webView, closeDelaySeconds, closeState, onButtonRendered, composableHost, onClose)
        })
        BackHandler {
            if (closeState.isVisible) onClose()
        }
        ActivityWindowEffect(this@WebViewContainer)
    }
}

/**
 * Bundles the background colour and the close button composable into AdWebViewOptions, defaulting
 * to black and DefaultAdCloseCountdownButton.
 */
fun adWebViewOptions(
    backgroundColor: Color = Color.Black,
    adCloseCountdownButton: @Composable () -> Unit = DefaultAdCloseCountdownButton,
): AdWebViewOptions = AdWebViewOptions(backgroundColor, adCloseCountdownButton)

/**
 * Draws the WebView at full size, adds a close countdown button only when a renderer is given, and
 * always pins a privacy policy button to the bottom-start corner.
 */
@Composable
internal fun PrivacyFooterOverlay(
    webView: WebView,
    closeDelaySeconds: Int,
    countdownFinished: MutableState<Boolean>,
    onButtonRendered: (Any) -> Unit,
    onClose: () -> Unit,
    modifier: Modifier,
    backgroundColor: Color,
    adWebViewRenderer: WebViewAdRenderer?,
    composableHost: ComposableHost,
    defaultPadding: Dp,
) {
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(backgroundColor),
        contentAlignment = Alignment.Center,
    ) {
        AdWebView(webView, Modifier.fillMaxSize(), composableHost)
        if (adWebViewRenderer != null) {
            // Negative delays count down from zero.
            val closeState: CountdownState = remember(closeDelaySeconds) {
                // A delay of 5 becomes CountdownDuration(5); the state is rebuilt only when the
                // delay changes.
                CountdownState(CountdownDuration(if (closeDelaySeconds < 0) 0 else closeDelaySeconds))
            }
            CloseCountdownButton(
                closeState,
                countdownFinished.value,
                remember(countdownFinished) { { countdownFinished.value = true } },
                onClose,
                onButtonRendered,
                adWebViewRenderer,
            )
        }

        val linkHandler = externalLinkHandler()
        // Opens the fixed privacy URL through the handler fetched from the service locator during
        // composition.
        val onPrivacyClick = { linkHandler.open(PRIVACY_POLICY_URL) }
        PrivacyPolicyButton(
            Modifier
                .align(Alignment.BottomStart)
                .padding(defaultPadding),
            PRIVACY_POLICY_URL,
            onPrivacyClick,
            onButtonRendered,
        )
    }
}
