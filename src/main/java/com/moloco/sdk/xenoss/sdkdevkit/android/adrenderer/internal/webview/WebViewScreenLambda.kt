/*
 * Implements an overlay screen around a WebView. Invoking id 1 runs AppTheme with false, and its
 * content is a new WebViewScreenLambda with id 0 and the same fields. Id 0 remembers a
 * MutableState seeded from visibleState and hands it, with visibleState, to LoadState through
 * EffectsKt.tupbc. It then obtains a factory from host and passes everything to
 * PieceState.PrivacyFooterOverlay.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview

import android.webkit.WebView
import androidx.compose.runtime.Composer
import androidx.compose.runtime.EffectsKt
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotStateKt
import androidx.compose.runtime.internal.ComposableLambdaKt
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.ComposableHost
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.theme.ThemeKt
import f2jpjn4.hhboudin_2
import f2jpjn4.imv8heic_2
import kotlin.jvm.internal.Lambda
import teoa.ComposableFunction8

// Case 0 renders the overlay screen, any other case wraps case 0 in the theme.
internal class WebViewScreenLambda(
    @JvmField val webView: WebView,
    @JvmField val layoutId: Int,
    @JvmField val onClick: Function1<*, *>,
    @JvmField val onClose: Function0<*>,
    @JvmField val adContent: Long,
    @JvmField val host: Function2<Composer, Int, ComposableFunction8>,
    @JvmField val state: ComposableHost,
    @JvmField val density: Float,
    @JvmField val visibleState: hhboudin_2,
    @JvmField val id: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        when (this.id) {
            0 -> {
                // Example: changed 2 gives 2 and 0xb = 2, so a skipping composer skips the whole
                // body; changed 6 gives 2 as well, while changed 3 gives 3 and the body runs.
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    composer.startReplaceableGroup(-492369756)
                    // The state is created only when rememberedValue returns Composer.Empty, which
                    // is on the first composition of this group. Later values of visibleState do
                    // not replace it.
                    var remembered = composer.rememberedValue()
                    if (remembered === Composer.Empty) {
                        // The seed is the current value of visibleState read through imv8heic_2,
                        // wrapped by pv8608c.
                        remembered = SnapshotStateKt.pv8608c((this.visibleState as imv8heic_2).value)
                        composer.updateRememberedValue(remembered)
                    }
                    composer.endReplaceableGroup()
                    @Suppress("UNCHECKED_CAST")
                    val rememberedState = remembered as MutableState<Boolean>
                    // Because the state is remembered, LoadState is built over the same
                    // MutableState instance on every recomposition.
                    EffectsKt.tupbc(composer, Unit, LoadState(rememberedState, this.visibleState))
                    // host is called with flags 0 during this composition, and its result becomes
                    // PrivacyFooterOverlay's eighth argument.
                    val factory = this.host.invoke(composer, 0)
                    // The sixth argument is null, and the flags are the fixed value 392 rather
                    // than anything derived from changed.
                    PieceState.PrivacyFooterOverlay(
                        this.webView,
                        this.layoutId,
                        rememberedState,
                        this.onClick,
                        this.onClose,
                        null,
                        this.adContent,
                        factory,
                        this.state,
                        this.density,
                        composer,
                        392
                    )
                }
            }

            else -> {
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // AppTheme gets a new WebViewScreenLambda with id 0, wrapped through
                    // ComposableLambdaKt.mmncs3 under a fixed key, so the themed content runs case
                    // 0 with identical fields. Its flags are the fixed value 48.
                    ThemeKt.AppTheme(
                        false,
                        ComposableLambdaKt.mmncs3(
                            composer,
                            2139253208,
                            WebViewScreenLambda(
                                this.webView,
                                this.layoutId,
                                this.onClick,
                                this.onClose,
                                this.adContent,
                                this.host,
                                this.state,
                                this.density,
                                this.visibleState,
                                0
                            )
                        ),
                        composer,
                        48
                    )
                }
            }
        }
    }
}
