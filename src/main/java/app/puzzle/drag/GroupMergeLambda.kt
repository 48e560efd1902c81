/*
 * Builds a new piece group from an anchor item and its adjacent pieces, registers it with the
 * container handler, reports the join to the view model and then launches resumeProcessing. Only
 * target 0 does any work; other targets return without effect.
 */
package app.puzzle.drag

import androidx.compose.runtime.MutableState
import app.state.PieceJoinGroup
import com.renleria.puzzle.game.core.PieceGroup
import com.renleria.puzzle.game.core.PieceItem
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * One callable for two jobs chosen by target, so fields are typed Any and cast per branch: 0
 * merges pieces into a new group.
 */
class GroupMergeLambda(
    private val handler: Any,
    private val scope: Any,
    private val pieces: Any,
    private val caseId: Any,
    private val target: Int
) : () -> Unit {
    override fun invoke() {
        when (target) {
            0 -> {
                val handler = handler as ContainerDragHandler
                val scope = scope as CoroutineScope
                val adjacentPieces = pieces as ArrayList<ItemState>
                // The anchor is read from the Ref at call time, so it is whatever the Ref holds
                // when this runs.
                val item = (caseId as Ref.ObjectRef<*>).element as ItemState
                val group = PieceGroup()
                group.updatePlace(2)
                val item2 = item.item
                group.scale = item2.scale
                // The group takes the anchor's scale and offset, so its origin is the anchor
                // piece.
                group.updateOffset(item2.offsetX, item2.offsetY)
                group.addPiece(item2)
                for (o1 in adjacentPieces) {
                    val i2 = (o1 as ItemState).item
                    group.addPiece(i2)
                }
                handler.addGroup(scope, group)
                // The intent's list has the neighbours first and the anchor last, the reverse of
                // the order in which pieces were added to the group.
                val list = ArrayList<PieceItem>()
                for (o in adjacentPieces) {
                    val item = (o as ItemState).item
                    list.add(item)
                }
                list.add(item2)
                handler.playState.viewModel.handleIntent(PieceJoinGroup(group, list))
                // The job is launched, not awaited, so invoke returns before resumeProcessing
                // runs.
                scope.launch { resumeProcessing(adjacentPieces, item) }
            }
            else -> Unit
        }
    }
}
