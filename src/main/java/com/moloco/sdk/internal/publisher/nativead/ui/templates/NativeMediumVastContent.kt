/*
 * Renders a VAST ad inside a column in the same way as the image template. Arguments are cast, and
 * recomposition is skipped when nothing changed. Otherwise the padded, interaction-tracked
 * modifier, a background color, click handlers and bannerEvents go to VastAdComposables.VastAd
 * with the asset's AdViewModel. platform.asset must be an ihhvnum_2 whose u90xy1u is a
 * NativeInteraction and whose tuoj is an AdViewModel, or a cast throws.
 */
package com.moloco.sdk.internal.publisher.nativead.ui.templates

import adevents.BannerEvents
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.google.android.material.internal.ihhvnum_2
import com.moloco.sdk.internal.publisher.nativead.nativeadviewprovider.NativeInteraction
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.AdViewModel
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.VastAdComposables
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.VastClickHandlers
import contentlambdas.ScopedContent
import interaction.InteractionModifiers
import kotlin.jvm.internal.Lambda

class NativeMediumVastContent(val platform: AnalysisPlatform, val bannerEvents: BannerEvents, val changed: Int) : Lambda<Any?>(3), ScopedContent {
    override fun invoke(scopeArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val scope = scopeArg as ColumnScope
        val composer = composerArg as Composer
        val changedFlags = (changedArg as Number).toInt()
        // This is the same scope check as the image template: unknown scope bits are filled with 4
        // if the scope changed, else 2.
        val dirty = if ((changedFlags and 0xe) == 0) changedFlags or (if (composer.changed(scope)) 4 else 2) else changedFlags
        // Nothing changed and the composer allows skipping: keep the previous output.
        if ((dirty and 0x5b) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = scope.tdp0(PaddingKt.pv8608c(Modifier, TemplateSpacing.defaultPadding, 6), true)
                .then(SizeKt.tdp0)
            val asset = platform.asset as ihhvnum_2
            val vastModifier = InteractionModifiers.trackInteraction(modifier, asset.u90xy1u as NativeInteraction)
            val backgroundColor = Color.mmncs3
            val interaction = asset.u90xy1u as NativeInteraction
            // One NativeInteraction fills all three handler slots, so every click route reports to
            // the same object.
            val clickHandlers = VastClickHandlers(interaction, interaction, interaction)
            // Only the 0x380 bits of the constructor's changed value are forwarded; for example,
            // changed 0x3ff gives 0x380.
            val changedMask = changed and 0x380
            VastAdComposables.VastAd(
                asset.tuoj as AdViewModel,
                vastModifier, backgroundColor, null, null, null, null, null, clickHandlers, null, null, null, bannerEvents, composer,
                819662208, changedMask, 3088
            )
        }
        return Unit
    }
}
