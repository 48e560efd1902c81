/*
 * Renders a pager page body as a composable lambda, merging modifier and scope change checks into
 * the mask, skipping unchanged input, and otherwise showing the content when index is in range or
 * an empty box when it is not.
 */
package app.pager

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import kotlin.jvm.functions.Function4

// Shows the content inside a Box while index is within 0 until count, otherwise an empty Box.
class BoxedContentThree(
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
        // With no caller state in the 6 bits, the composer compares mModifier: 4 means different,
        // 2 same.
        if ((changed2 and 6) == 0) {
            changed = ((if (composer.changed(mModifier)) 4 else 2) or changed)
        }

        if ((changed2 and 48) == 0) {
            changed = ((if (composer.changed(mScope)) 32 else 16) or changed)
        }

        // With 146 the Same bits for both parameters are set and the force bit 1 is clear, so
        // recomposition can be skipped.
        if ((changed and 147) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (index in 0 until count) {

                // Separate keys for the two branches keep their slots apart when index moves into
                // or out of range.
                composer.startReplaceGroup(-987737343)

                val contentChanged = (changed shr 3) and 14
                PageBox.emit(mModifier, mScope, content, composer, contentChanged)
                composer.endReplaceGroup()
            } else {

                composer.startReplaceGroup(-31864217)

                PageBox.empty(composer)

                composer.endReplaceGroup()
            }
        }
    }

}
