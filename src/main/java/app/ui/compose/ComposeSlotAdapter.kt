package app.ui.compose

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import app.pager.PageCount
import app.pager.PageIndex

/**
 * Content slot invoked with a receiver, a [Composer] and change flags. With [arity] 0 it runs
 * [content] inside `AnimatedVisibility`; any other value runs it for a `ComposePager` page.
 */
class ComposeSlotAdapter(
    val content: ComposableLambda,
    val arity: Int,
) : Function3<Any?, Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        when (arity) {
            0 -> {
                val scope = p1 as AnimatedVisibilityScope
                val composer = p2 as Composer
                (p3 as Number).toInt()
                content.invoke(composer, 0)
            }
            else -> {
                val pageCount = p1 as PageCount
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // Skip recomposition when the page scope is unchanged.
                val dirty = if ((changed and 6) == 0) {
                    // When no caller flag is set in bits 0x6, the composer decides: 4 if pageCount
                    // changed, 2 if unchanged.
                    changed or (if (composer.changed(pageCount)) 4 else 2)
                } else {
                    changed
                }
                // Skips when bit 0x1 is clear and bits 0x2 and 0x10 are set. Example: changed 16
                // with the same pageCount gives 18, so it skips.
                if ((dirty and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    content.invoke(PageIndex(pageCount.value), composer, 0)
                }
            }
        }
    }
}
