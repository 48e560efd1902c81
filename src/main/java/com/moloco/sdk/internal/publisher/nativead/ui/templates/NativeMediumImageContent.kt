/*
 * Draws a remote image inside a column. The three untyped arguments are cast to ColumnScope,
 * Composer and an Int of change flags, and recomposition is skipped when nothing changed.
 * Otherwise a padded modifier wrapped with interaction tracking goes to RemoteImages.RemoteImage
 * with the asset's image. platform.asset must be an ImageAsset, or the cast throws.
 */
package com.moloco.sdk.internal.publisher.nativead.ui.templates

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import contentlambdas.ScopedContent
import imageloading.RemoteImages
import interaction.InteractionModifiers
import kotlin.jvm.internal.Lambda

class NativeMediumImageContent(val platform: AnalysisPlatform) : Lambda<Any?>(3), ScopedContent {
    override fun invoke(scopeArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val scope = scopeArg as ColumnScope
        val composer = composerArg as Composer
        val changedFlags = (changedArg as Number).toInt()
        // When the 0xe bits are clear, composer.changed(scope) decides the scope bits. For
        // example, flags 0 with an unchanged scope gives dirty 2, and 2 and 0x5b is 2, not 18, so
        // the content is drawn.
        val dirty = if ((changedFlags and 0xe) == 0) changedFlags or (if (composer.changed(scope)) 4 else 2) else changedFlags
        // Nothing changed and the composer allows skipping: keep the previous output.
        if ((dirty and 0x5b) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = scope.tdp0(PaddingKt.pv8608c(Modifier, TemplateSpacing.defaultPadding, 11), true)
                .then(SizeKt.tdp0)
            val asset = platform.asset as ImageAsset
            val imageModifier = InteractionModifiers.trackInteraction(modifier, asset.interaction)
            val contentScale = ContentScale.Companion.mmncs3
            RemoteImages.RemoteImage(asset.image, "main image", imageModifier, contentScale, composer, 1572912, 952)
        }
        return Unit
    }
}
