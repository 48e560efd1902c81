/*
 * Composes a single pager page: modifier and scope change flags are gathered into the mask,
 * unchanged input is skipped, and otherwise index decides between the content box and an empty
 * box.
 */
package app.pager

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import kotlin.jvm.functions.Function4

// Shows the content inside a Box while index is within 0 until count, otherwise an empty Box.
class BoxedContentTwo(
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
        if ((changed2 and 6) == 0) {
            changed = ((if (composer.changed(mModifier)) 4 else 2) or changed)
        }

        // The 48 bits cover mScope; if clear, the composer decides, setting 32 for different or 16
        // for same.
        if ((changed2 and 48) == 0) {
            changed = ((if (composer.changed(mScope)) 32 else 16) or changed)
        }

        // The 147 mask tests the force bit and the Same bits; only 146 allows skipping.
        if ((changed and 147) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (index in 0 until count) {

                composer.startReplaceGroup(833359282)

                // The 14 mask after shifting by 3 keeps only the scope's bits; changed 50 gives 6.
                val contentChanged = (changed shr 3) and 14
                PageBox.emit(mModifier, mScope, content, composer, contentChanged)
                composer.endReplaceGroup()
            } else {

                // Any index below 0 or at least count, including every index when count is 0,
                // reaches this empty branch.
                composer.startReplaceGroup(-1497139962)

                PageBox.empty(composer)

                composer.endReplaceGroup()
            }
        }
    }

}
