/*
 * Builds the content of one pager slot keyed by currentPage, choosing between pageContent shown
 * through PageBox.emit and an empty PageBox, and skipping entirely when the change flags and
 * composer allow it.
 */
package app.pager

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier

class PageContentLambda(
    val currentPage: Int,
    val itemsPerPage: Int,
    val pageContent: ComposableLambda,
) : Function4<Modifier, PageCount, Composer, Int, Unit> {
    override fun invoke(
        modifier: Modifier,
        paramScope: PageCount,
        composer: Composer,
        changed: Int,
    ) {
        val i = changed or when {
            changed and 0x6 == 0 -> when {
                composer.changed(modifier) -> 0x4
                else -> 0x2
            }

            else -> 0
        }
        val i2 = when {
            changed and 0x30 == 0 -> i or when {
                composer.changed(paramScope) -> 0x20
                else -> 0x10
            }

            else -> i
        }
        // Skipping needs exactly 0x92 under the mask 0x93: both arguments reported unchanged (0x2
        // and 0x10), bit 0x80 set by the caller and bit 0x1 clear; for example changed = 0x80 with
        // no changes gives i2 = 0x92.
        if (i2 and 0x93 == 0x92 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Only a page inside [0, itemsPerPage) gets its content; any other gets an empty box
            val isInPage = currentPage >= 0 && currentPage < itemsPerPage
            when {
                isInPage -> {
                    composer.startReplaceGroup(-989158879)
                    PageBox.emit(modifier, paramScope, pageContent, composer, i2 shr 0x3 and 0xe)
                    composer.endReplaceGroup()
                }

                else -> {
                    composer.startReplaceGroup(-31910073)
                    PageBox.empty(composer)
                    composer.endReplaceGroup()
                }
            }
        }
    }
}
