/*
 * Builds native-ad pieces through one Function5 whose behavior depends on caseIndex. Case 0
 * assembles a NativeAdView from the five call arguments and three captured objects: an AdWrapper,
 * a ViewVisibilityTracker and a PersistentHttpRequest. Any other index runs as a composable body
 * that reads the ad state and draws an AD_BADGE button only for ItemHolder or CollectionOpener
 * states. Captures are stored as Any? and cast on every call, so captures that do not match the
 * chosen case throw ClassCastException.
 */
package com.moloco.sdk.internal.publisher.nativead

import android.content.Context
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.mmncs3
import androidx.compose.runtime.mmncs3
import androidx.compose.ui.Modifier
import com.moloco.sdk.internal.ortb.model.Bid
import com.moloco.sdk.internal.services.events.CustomUserEventBuilderService
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ExternalLinkHandler
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.NativeAdView
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.ButtonContentLambda
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.EmptyStateRecompose
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.CollectionOpener
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.DialogDismissEffect
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.AdUiState
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.JigsawComposables
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.ComposableHost
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.ItemHolder
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.NoButtonState
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.ButtonType
import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.PersistentHttpRequest
import state.AdState
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function5

/**
 * The three captures mean different things per case: for 0 they are the AdWrapper, tracker and
 * request, and otherwise they are the button's Modifier, text and content lambda.
 */
class ButtonClickLambda(
    val firstCapture: Any?,
    val secondCapture: Any?,
    val thirdCapture: Any?,
    val caseIndex: Int,
) : Function5<Any?, Any?, Any?, Any?, Any?, Any?> {

    /**
     * All five parameters are untyped and cast by position, so callers must pass them in the order
     * each case expects.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?, p5: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val context = p1 as Context
                val customUsrEvtSrv = p2 as CustomUserEventBuilderService
                val bid = p3 as Bid
                val externalLinkHandler = p4 as ExternalLinkHandler
                // The fifth argument is required but not used
                p5 as ComposableHost
                val adm = bid.adm
                // Only the provider is taken from the AdWrapper; the wrapper itself is not passed
                // on.
                val nativeAdViewProvider = (firstCapture as AdWrapper).nativeAdViewProvider
                // The URL transformer comes from the shared JigsawComposables object rather than
                // from a capture, so every view built here uses the same one.
                val impressionTrackingUrlTransformer = JigsawComposables.impressionTrackingUrlTransformer
                val viewVisibilityTracker = secondCapture as visibility.ViewVisibilityTracker
                val persistentHttpRequest = thirdCapture as PersistentHttpRequest
                return NativeAdView(
                    context,
                    customUsrEvtSrv,
                    adm,
                    nativeAdViewProvider,
                    viewVisibilityTracker,
                    externalLinkHandler,
                    persistentHttpRequest,
                    impressionTrackingUrlTransformer,
                )
            }

            else -> {
                // In this case the arguments are a box scope, a render callback, the ad state, the
                // composer and the changed flags.
                val scope = p1 as BoxScope
                val onButtonRendered = p2 as Function1<*, *>
                val adState = p3 as AdState?
                val composer = p4 as Composer?
                val changed = (p5 as Number).toInt()
                // A null adState draws nothing, and Unit is still returned.
                if (adState != null) {
                    // composer!! throws if the composer is null while adState is not; the resolved
                    // value is read as a nullable AdUiState.
                    val state = mmncs3(adState, composer!!, 8).value as AdUiState?
                    val buttonType = ButtonType.AD_BADGE
                    val modifier = firstCapture as Modifier?
                    val buttonText = secondCapture as String?
                    val content = thirdCapture as Function1<*, *>?
                    when (state) {
                        is ItemHolder -> {
                            // Each branch calls u4v8mx with its own constant key and ends with
                            // c9w7d, so the pair stays balanced whichever state arrives.
                            composer.u4v8mx(-1855563393)
                            // The flag argument keeps bits 0x70 of changed, shifted to 0x380, and
                            // adds 0xc30; for example, changed 0x45 gives 0x228, masked to 0x200,
                            // which becomes 0xe30.
                            EmptyStateRecompose(
                                null,
                                buttonType,
                                onButtonRendered,
                                mmncs3(composer, -1432640859, ButtonContentLambda(modifier, buttonText, content, 0)),
                                composer,
                                changed shl 3 and 0x380 or 0xc30,
                                1,
                            )
                            composer.c9w7d()
                        }

                        is CollectionOpener -> {
                            // This branch matches the ItemHolder branch except for its keys and
                            // the case index 1 passed to ButtonContentLambda.
                            composer.u4v8mx(-1855562942)
                            EmptyStateRecompose(
                                null,
                                buttonType,
                                onButtonRendered,
                                mmncs3(composer, -159323954, ButtonContentLambda(modifier, buttonText, content, 1)),
                                composer,
                                changed shl 3 and 0x380 or 0xc30,
                                1,
                            )
                            composer.c9w7d()
                        }

                        // The remaining states render no button
                        is DialogDismissEffect -> {
                            composer.u4v8mx(-1855562497)
                            composer.c9w7d()
                        }

                        is NoButtonState -> {
                            composer.u4v8mx(-1855562439)
                            composer.c9w7d()
                        }

                        // A state that has not resolved yet is handled like the no-button states,
                        // with an empty key pair.
                        null -> {
                            composer.u4v8mx(-1855562404)
                            composer.c9w7d()
                        }

                        else -> {
                            // Any other AdUiState subtype also draws nothing.
                            composer.u4v8mx(-1855562380)
                            composer.c9w7d()
                        }
                    }
                }
                // Every path through this case returns Unit, whether or not a button was drawn.
                return Unit
            }
        }
    }
}
