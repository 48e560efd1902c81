/*
 * Renders one entry of a lazy list of puzzle pieces by index, choosing the group drawer or the
 * single-piece drawer and passing the fixed item size and spacing.
 */
package app.puzzle.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.external.kotlinx.collections.immutable.PersistentList
import app.functions.ItemFunction
import com.renleria.puzzle.game.core.PieceGroup
import com.renleria.puzzle.game.core.PieceItem

class PieceItemContent2(
    val pieces: PersistentList<PieceItem>,
    val itemWidth: Float,
    val itemHeight: Float,
    val itemSpacing: Float,
) : ItemFunction<LazyItemScope, Int, Composer, Int, Unit> {

    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        var mask = changed
        // With no scope bits (6) from the caller, composer.changed decides: 4 if scope changed,
        // else 2; index gets 32 or 16 the same way.
        if ((mask and 6) == 0) {
            mask = mask or if (composer.changed(scope)) 4 else 2
        }
        if ((mask and 48) == 0) {
            mask = mask or if (composer.changed(index)) 32 else 16
        }
        // Skips only while the composer is skipping and the bits show scope and index unchanged (2
        // and 16) with 128 set and 1 clear.
        if ((mask and 147) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val piece = pieces[index]
            if (piece is PieceGroup) {
                // Separate group keys keep a group's slots and a single piece's slots from being
                // reused for each other when the piece at this index changes type.
                composer.startReplaceGroup(-1767606016)
                drawPieceGroup(
                    scope.tdp0(),
                    itemWidth,
                    itemHeight,
                    itemSpacing,
                    piece,
                    composer,
                    0,
                )
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-1767178464)
                drawPieceItem(
                    scope.tdp0(),
                    itemWidth,
                    itemHeight,
                    itemSpacing,
                    piece,
                    composer,
                    0,
                )
                composer.endReplaceGroup()
            }
        }
    }
}
