package app.puzzle.drag

import app.animation.animateProgress
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

class GroupMergeAction(
    private val handler: ContainerDragHandler,
    private val scope: CoroutineScope,
    private val pieces: ArrayList<*>,
    private val groupRef: Ref.ObjectRef<*>,
    private val overlays: ArrayList<*>
) : suspend (CoroutineScope) -> Unit {
    /**
     * Runs a 200-long 0-to-1 animation with two callbacks: the merge step (target 0) and an offset
     * animator over the overlays.
     */
    override suspend fun invoke(parent: CoroutineScope) {
        animateProgress(
            0.0f, 1.0f,
            200,
            true,
            GroupMergeLambda(handler, scope, pieces, groupRef, 0)
        ) { fraction: Float ->
            // Kind 0 of PieceOffsetAnimator, written here so the board drag does not wait on
            // that class's collection-detail kinds: each piece moves from its origin by the
            // fraction of its offset, truncated to whole pixels, then its bounds follow.
            for (state in overlays) {
                state as PieceDragState
                state.source.item.updateOffset(
                    (state.offsetX * fraction + state.originX).toInt(),
                    (state.offsetY * fraction + state.originY).toInt()
                )
                state.source.updateBounds()
            }
        }
    }
}
