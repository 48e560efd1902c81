/*
 * Emits one pager slot for a fixed pageIndex: it folds change flags for the modifier and page
 * count into the caller's mask, then either skips or shows pageContent through PageBox.emit, with
 * an empty PageBox for indices outside the page range.
 */
package app.pager

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier

class ButtonRecomposeLambda(
    val pageIndex: Int,
    val pageCount: Int,
    val pageContent: ComposableLambda,
) : Function4<Modifier, PageCount, Composer, Int, Unit> {
    override fun invoke(
        modifier: Modifier,
        pageCount: PageCount,
        composer: Composer,
        changed: Int,
    ) {
        // Bits 0x6 track the modifier and 0x30 the page count; each is probed only when the caller
        // left it zero, with 0x4/0x20 meaning changed and 0x2/0x10 unchanged.
        var i = changed or when {
            changed and 0x6 == 0 -> when {
                composer.changed(modifier) -> 0x4
                else -> 0x2
            }
            else -> 0x0
        }

        i = i or when {
            changed and 0x30 == 0 -> when {
                composer.changed(pageCount) -> 0x20
                else -> 0x10
            }
            else -> 0x0
        }

        // 正常跳过
        if (i and 0x93 == 0x92 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Only a page inside [0, pageCount) gets its content; any other gets an empty box
            when {
                pageIndex >= 0 && pageIndex < this.pageCount -> {
                    composer.startReplaceGroup(-677868869)
                    // The page-count flag is moved into PageBox's first slot: for example 0x20 shr
                    // 3 and 0xe gives 0x4.
                    PageBox.emit(modifier, pageCount, pageContent, composer, i shr 0x3 and 0xe)
                    composer.endReplaceGroup()
                }
                else -> {
                    composer.startReplaceGroup(809415677)
                    PageBox.empty(composer)
                    composer.endReplaceGroup()
                }
            }
        }
    }
}
