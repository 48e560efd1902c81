/*
 * Serves as one function object for several Compose callbacks, chosen by caseId: placing puzzle
 * pieces in a custom layout, filling a lazy grid, placing pager pages, building a paging
 * controller, copying a load-state holder, and forwarding pointer changes to a drag handler. The
 * secondary constructors fill the three untyped slots pieces, extra and inputs, so what each slot
 * holds depends on the case, and invoke casts them back to match. A wrong slot type or case id
 * fails with a ClassCastException when invoke runs, not at construction.
 */
package app.puzzle.ui

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.ui.input.pointer.positionChange
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import torlerix.GridStateHolder
import app.home.events.LoadStateHolder
import app.home.events.UiState
import app.elriren.PagingLoadState
import com.renleria.puzzle.bean.BannerBean
import com.renleria.puzzle.bean.CategoryBean
import app.jigsaw.select.ItemMapper
import app.puzzle.drag.DragController
import com.renleria.puzzle.game.core.PieceItem
import kotlin.Pair
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt

/**
 * Lambdas for piece placement, grid content, paging and pointer handling.
 */
class PieceLayoutLambda(
    private val pieces: Any?,
    private val extra: Any?,
    private val inputs: Any?,
    private val caseId: Int
    ) : (Any?) -> Any? {

    /**
     * Case 0 slot mapping: the pieces go in pieces, the controller in extra and the measurables in
     * inputs, matched to the pieces by index.
     */
    constructor(
        pieces: List<*>,
        dragState: DragController,
        measurables: List<*>,
        constraints: Constraints
    ) : this(pieces, dragState, measurables, 0)

    /**
     * Case 1 puts the content function in the pieces slot, the holder in extra and the item list
     * in inputs.
     */
    constructor(
        items: List<*>,
        content: Function1<*, *>,
        holder: GridStateHolder
    ) : this(content, holder, items, 1)

    /**
     * Case 5 puts the reference in pieces while the two lists keep their own slots, so in the copy
     * inputs become the banner list and extra the category list.
     */
    constructor(
        uiStateRef: Ref.ObjectRef<*>,
        inputs: List<*>,
        extra: List<*>
    ) : this(uiStateRef, extra, inputs, 5)

    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(params: Any?): Any? {
        return when (caseId) {
            0 -> {
                val scope = params as androidx.compose.ui.layout.Placeable.PlacementScope
                val pieces = pieces as List<PieceItem>
                val dragState = extra as DragController
                // Each piece is measured and placed with the measurable at the same index, so
                // inputs must hold at least as many measurables as there are pieces, in the same
                // order.
                for (i in pieces.indices) {
                    val piece = pieces[i]
                    // Runs on every placement pass, so a change to the controller's scale reaches
                    // each piece on the next layout.
                    piece.updateScale(dragState.scale)
                    var x = piece.sLeft
                    var y = piece.sTop
                    val offsetState =
                        piece.stateOffset
                    // A live offset state, when present, takes the place of the stored
                    // sOffsetX/sOffsetY; e.g. sLeft 100 and sTop 40 with offset (5, -3) place the
                    // piece at (105, 37).
                    if (offsetState != null) {
                        val o =
                            offsetState.value
                        x += o.x
                        y += o.y
                    } else {
                        x += piece.sOffsetX
                        y += piece.sOffsetY
                    }

                    // Fixed constraints force the child to exactly sWidth by sHeight, whatever
                    // size it would pick for itself.
                    val placeable =
                        (inputs as List<Measurable>)[i].measure(
                            Constraints.fixed(
                                piece.sWidth,
                                piece.sHeight
                            )
                        )
                    with(scope) { placeable.place(
                        x,
                        y
                    ) }
                }

                Unit
            }
            1 -> {
                val scope = params as androidx.compose.foundation.lazy.grid.LazyGridScope
                val items = inputs as List<Any?>
                val itemCount = items.size
                // The item count, the key function and the item content all read the same list, so
                // index i refers to one item throughout.
                val key = ItemMapper(items, 1)
                val contentFun = pieces as (Any?) -> Any?
                val itemContent = ItemContentLambda(items as List<GridStateHolder>, contentFun as (GridStateHolder) -> Unit, extra as GridStateHolder )
                scope.items(itemCount, key as (Int) -> Any, itemContent = itemContent)
            }
            2 -> {
                val scope = params as androidx.compose.ui.layout.Placeable.PlacementScope
                val state = pieces as app.pager.PagerState2
                // The pager offset is rounded to whole pixels once and shared by all pages; e.g.
                // offset -250.4 with page 2 and page size 400 places that page at -250 + 800 = 550
                // along the main axis.
                val startPx = (state.offset.value as Float).roundToInt()
                val visible = extra as java.util.ArrayList<Pair<*, *>>
                for (item in visible) {
                    val page = (item.first as Number).toInt()
                    val placeable = item.second as Placeable
                    val position = startPx + page * state.getPageSize()
                    // Only the main-axis coordinate changes; placeRelative mirrors x in
                    // right-to-left layouts.
                    if (inputs as Orientation == Orientation.Horizontal) {
                        with(scope) { placeable.placeRelative(position, 0) }
                    } else {
                        with(scope) { placeable.placeRelative(0, position) }
                    }
                }
                Unit
            }
            4 -> {
                val args = params as List<Any?>

                // Builds a new controller on each call; args must hold at least one element, and
                // its first entry becomes the initial load state.
                val newValue = app.elriren.PagingController(
                    pieces as kotlinx.coroutines.CoroutineScope,
                    extra as androidx.compose.foundation.lazy.grid.LazyGridState,
                    inputs as suspend () -> Unit,
                )

                newValue.loadState.value =
                    args[0] as PagingLoadState
                newValue
            }

            5 -> {
                val holder = params as LoadStateHolder

                @Suppress("UNCHECKED_CAST")
                val uiState = (pieces as kotlin.jvm.internal.Ref.ObjectRef<UiState>).element

                @Suppress("UNCHECKED_CAST")
                holder.copy(
                    uiState,
                    inputs as List<BannerBean>,
                    extra as List<CategoryBean>
                )
            }

            else -> {
                // Pointer case, reached by any id other than 0, 1, 2, 4 and 5.
                val change = params as androidx.compose.ui.input.pointer.PointerInputChange

                (pieces as kotlin.jvm.internal.Ref.ObjectRef<androidx.compose.ui.input.pointer.PointerInputChange>).element = change

                // positionChange is the movement since the previous event for this pointer; it
                // goes to the drag handler along with the change, after the change has been saved
                // in the shared reference.
                val pos = change.positionChange()

                (extra as DragPointerLambda).invoke(change, pos)

                // Consuming only while the state is true leaves the event unconsumed otherwise, so
                // other pointer handlers can still react to it.
                if ((inputs as androidx.compose.runtime.State<Boolean>).value) {
                    change.consume()
                }
                Unit
            }
        }
    }
}
