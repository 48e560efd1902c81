/*
 * Renders one pager page as a composable lambda: it folds change checks for the modifier and scope
 * into the changed mask, skips when both are unchanged, and otherwise emits the content or an
 * empty box.
 */
package app.pager

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import kotlin.jvm.functions.Function4

// Shows the content inside a Box while index is within 0 until count, otherwise an empty Box.
class BoxedContentOne(
    val index: Int,
    val count: Int,
    val content: ComposableLambda

) : Function4<Modifier, PageCount, Composer, Int, Unit> {

    override fun invoke(
        mModifier: Modifier,
        mScope: PageCount,
        composer: Composer,
        changed2: Int
    ) {
        var changed = changed2
        // When the 6 bits are clear the caller gave no state for mModifier, so the composer is
        // asked: 4 marks it different, 2 the same.
        if ((changed2 and 6) == 0) {
            changed = ((if (composer.changed(mModifier)) 4 else 2) or changed)
        }

        if ((changed2 and 48) == 0) {
            changed = ((if (composer.changed(mScope)) 32 else 16) or changed)
        }

        // Matches only when bits 2, 16 and 128 are set and the 1 bit is clear, as in 146; a
        // skipping composer then reuses the group.
        if ((changed and 147) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (index in 0 until count) {

                composer.startReplaceGroup(-677118917)

                // Moves the scope's bits down three places, so changed 34 yields 4.
                val contentChanged = (changed shr 3) and 14
                PageBox.emit(mModifier, mScope, content, composer, contentChanged)
                composer.endReplaceGroup()
            } else {

                composer.startReplaceGroup(809439869)

                PageBox.empty(composer)

                composer.endReplaceGroup()
            }
        }
    }

}
