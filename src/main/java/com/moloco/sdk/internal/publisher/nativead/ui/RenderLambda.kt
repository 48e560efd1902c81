/*
 * Packs the arguments of one of seven composable calls into a single restart callback. caseId
 * fixes which call invoke makes, and so which types modifier and content must hold. Both are
 * stored untyped and cast on each invocation.
 */
package com.moloco.sdk.internal.publisher.nativead.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

import com.moloco.sdk.internal.publisher.nativead.ui.templates.AssetTemplateView
import com.moloco.sdk.internal.publisher.nativead.ui.templates.DataTemplateView
import com.moloco.sdk.internal.publisher.nativead.ui.templates.TemplateAssets
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.ContentWrapper
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.AdComposables
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.VastRenderState
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.AdViewModel
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.VastComposables

// Composable callbacks; caseId selects which content is rendered.
class RenderLambda(private val modifier: Any?, private val content: Any?, private val changedBits: Int, private val caseId: Int) : (Composer, Int) -> Unit {

    /**
     * Builds the VAST ad case: the state goes into content and caseId is 5.
     */
    constructor(state: VastRenderState, modifier: Modifier, changedBits: Int) : this(modifier, state, changedBits, 5)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, flags: Int) {
        // If a caseId is paired with the wrong argument types, it fails with ClassCastException,
        // but only when invoke runs.
        when (caseId) {
            0 -> {
                val changed = changedBits or 1
                ClickableIcons.ClickableIcon(modifier as Modifier, content as () -> Unit, composer, changed)
            }
            1 -> {
                val changed = changedBits or 1
                AssetTemplateView.Content(modifier as Modifier, content as TemplateAssets, composer, changed)
            }
            2 -> {
                val changed = changedBits or 1
                DataTemplateView.Content(modifier as Modifier, content as ltlem.ic2ljr4_2, composer, changed)
            }
            // In this case modifier holds a ContentWrapper rather than a Modifier.
            3 -> {
                val changed = changedBits or 1
                (modifier as ContentWrapper).Wrap(content as ComposableLambda, composer, changed)
            }
            4 -> {
                // Skips when the flags masked by 0xb equal 2 and the composer allows skipping:
                // flags of 2 give 2 and can skip, while flags of 3 give 3 and always run.
                if (flags and 0xb == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // In this case modifier holds the AdViewModel whose state and callbacks feed
                    // AdControls.
                    val viewModel = modifier as AdViewModel
                    // Keeps only bits 1 to 3 of changedBits and adds 0x40, so bit 0 is always
                    // cleared: a changedBits of 7 becomes 0x46.
                    AdComposables.AdControls(
                        viewModel.adState(),
                        viewModel::goNextAdPartOrDismissAd,
                        viewModel::onButtonRendered,
                        content as teoa.dt22njyh,
                        composer,
                        changedBits and 0xe or 0x40
                    )
                }
            }
            // This is the case the secondary constructor uses; VastAd takes content before
            // modifier.
            5 -> {
                val changed = changedBits or 1
                VastComposables.VastAd(content as VastRenderState, modifier as Modifier, composer, changed)
            }
            else -> {
                // Any other caseId lands here; after bit 0 is set, the flags are run through the
                // runtime's updateChangedFlags.
                val changed = updateChangedFlags(changedBits or 1)
                nr1rp3ly.mmncs3_2.tdp0(modifier as Modifier, content as List<*>, composer, changed)
            }
        }
    }
}
