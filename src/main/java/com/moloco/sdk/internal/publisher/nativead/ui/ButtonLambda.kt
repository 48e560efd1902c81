/*
 * Holds one text button's arguments for Compose to call again on recomposition; invoke forwards
 * them and the given composer to a button chosen by switchId.
 */
package com.moloco.sdk.internal.publisher.nativead.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

import com.moloco.sdk.internal.publisher.nativead.nativeadviewprovider.NativeAdViewTask

// Recompose callback that re-invokes one of the text buttons selected by switchId.
class ButtonLambda(private val modifier: Modifier, private val text: String, private val onClick: NativeAdViewTask, private val changedBits: Int, private val switchId: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        // Bit 0, which Compose reads as a force flag, is set on every call; the flags argument
        // passed to invoke is ignored.
        val changed = changedBits or 1
        // Ids 0 to 4 each pick a fixed button; any other id, such as 7 or -1, falls through to the
        // wide template button.
        when (switchId) {
            0 -> CtaButtons.CtaButton(modifier, text, onClick, composer, changed)
            1 -> CtaButtons.CompactCtaButton(modifier, text, onClick, composer, changed)
            2 -> TemplateCtaButtons.TemplateCtaButton(modifier, text, onClick, composer, changed)
            3 -> TemplateCtaButtons.SmallTemplateCtaButton(modifier, text, onClick, composer, changed)
            4 -> TemplateCtaButtons.LargeTemplateCtaButton(modifier, text, onClick, composer, changed)
            else -> TemplateCtaButtons.WideTemplateCtaButton(modifier, text, onClick, composer, changed)
        }
    }
}
