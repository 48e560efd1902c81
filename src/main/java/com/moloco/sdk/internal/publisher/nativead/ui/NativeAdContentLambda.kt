/*
 * Packs up to four arguments of mixed types into the fields content, label, shape and
 * viewProvider, and replays one of seven composables picked by branch: RoundedAsset,
 * AdRendererContent, NativeAdRendererContent, NoInternetDialog, VastAdScreen, DecorationButton or
 * ControlButtons. Each branch casts the generic fields back to the types its callee needs and
 * passes changed with bit 0 set. The meaning of each field therefore depends on branch, so a
 * caller must store values in the slots the chosen branch reads. The secondary constructor puts
 * arguments given in modifier-last order into those slots. The second argument of invoke is never
 * read.
 */
package com.moloco.sdk.internal.publisher.nativead.ui

import android.app.Activity
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.moloco.sdk.internal.publisher.ButtonRenderedListener
import com.moloco.sdk.internal.publisher.nativead.NativeAdActionFunction
import com.moloco.sdk.internal.publisher.nativead.nativeadviewprovider.NativeAdViewTask
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.ComposableHost
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.AdRendererContent
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.NativeAdRendererContent
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.NoInternetDialog
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.VastAdScreen
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ShowDialogWithModifierRecompose
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.AdUiState
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.AdViewModel
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.VastAdOptions
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.ControlButtons
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.DecorationButton
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.dec.AnalysisPlatform
import f2jpjn4.lni2kxg_2
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import teoa.dt22njyh
import teoa.p2mn0ns
import app.util.lazy.pv8608c

/**
 * The field names describe branch 0 only. Other branches reuse the same four slots for unrelated
 * types, for example three Strings in branch 3 or two dt22njyh values in branch 1.
 */
class NativeAdContentLambda(
    @JvmField val changed: Int,
    @JvmField val branch: Int,
    @JvmField val content: Any?,
    @JvmField val label: Any?,
    @JvmField val shape: Any?,
    @JvmField val viewProvider: Any?
) : Lambda<Unit>(2),
    Function2<Composer, Int, Unit> {
    /**
     * Every cast except viewProvider in branch 0 is to a non-null type, so a null in any other
     * slot throws when it is cast. A value of the wrong type throws ClassCastException.
     */
    override operator fun invoke(composer: Composer, arg1: Int) {
        when (branch) {
            0 -> {
                // This is the only branch that accepts a null viewProvider, cast as
                // NativeAdViewTask?.
                RoundedAsset(
                    content as Modifier,
                    label as String,
                    shape as RoundedCornerShape,
                    viewProvider as NativeAdViewTask?,
                    composer,
                    changed or 1
                )
            }

            1 -> {
                AdRendererContent(
                    content as AdViewModel,
                    label as AdUiState,
                    shape as dt22njyh,
                    viewProvider as dt22njyh,
                    composer,
                    changed or 1
                )
            }

            2 -> {
                NativeAdRendererContent(
                    content as lni2kxg_2,
                    label as NativeAdActionFunction,
                    shape as ButtonRenderedListener,
                    viewProvider as dt22njyh,
                    composer,
                    changed or 1
                )
            }

            3 -> {
                NoInternetDialog(
                    content as Modifier,
                    label as String,
                    shape as String,
                    viewProvider as String,
                    composer,
                    changed or 1
                )
            }

            // shape is cast to a star-projected Function2, so its parameter types are not checked
            // here.
            4 -> {
                VastAdScreen(
                    content as Activity,
                    label as VastAdOptions,
                    shape as Function2<*, *, *>,
                    viewProvider as ComposableHost,
                    composer,
                    changed or 1
                )
            }

            // Branches 5 and above read content as the trailing Modifier and label as the leading
            // argument, matching the slot order of the secondary constructor below.
            5 -> {
                DecorationButton(
                    label as AnalysisPlatform,
                    shape as Function0<*>,
                    viewProvider as p2mn0ns,
                    content as Modifier,
                    composer,
                    changed or 1
                )
            }

            else -> {
                // Every branch value other than 0 through 5 lands here, not only 6.
                ControlButtons(
                    label as ShowDialogWithModifierRecompose,
                    shape as Function0<*>,
                    viewProvider as Function0<*>,
                    content as Modifier,
                    composer,
                    changed or 1
                )
            }
        }
    }

    /**
     * The arguments are mapped as follows: modifier goes to content, label stays in label, onClick
     * goes to shape and state goes to viewProvider. The changed and branch arguments move to the
     * front of the primary constructor. Branch 5 later casts viewProvider to p2mn0ns and the else
     * branch casts it to Function0, so state must also be of the type that the chosen branch casts
     * to.
     */
    constructor(
        label: Any?,
        onClick: Function0<*>,
        state: pv8608c,
        modifier: Modifier,
        changed: Int,
        branch: Int
    ) : this(changed, branch, modifier, label, onClick, state)
}
