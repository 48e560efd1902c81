/*
 * Shows a paged carousel that keeps a small, fixed set of page slots around the current page
 * instead of composing every page. populateItems fills the shared items list from the current page
 * and a page mapper. Carousel then reacts to scroll actions set by ScrollEffect by reusing one
 * slot at a time on each edge. Scroll deltas are limited to one page either side of the current
 * page, and each slot is placed by its layout id through PagerMeasurePolicy.
 */
@file:JvmName("Carousel")

package app.pager

import androidx.compose.foundation.clipScrollableContainer
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.rememberScrollableState
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.IntSize

import app.jigsaw.action.SwitchLambda
import app.puzzle.ui.DispatchLambda

// Maps an absolute page index to the page that is shown for it
val LocalItemCount: ProvidableCompositionLocal<(Int) -> Int> = compositionLocalOf(defaultFactory = DispatchLambda(10) as () -> (Int) -> Int)

// Rebuilds the page slots for the pages within itemsPerPage of the current page
fun populateItems(
    pagerState: PagerState2,
    itemsPerPage: Int,
    keyProvider: (Int) -> Int,
    items: SnapshotStateList<PagerContentBean>,
    pageCount: Int,
    content: @Composable (page: Int, pageCount: Int, modifier: Modifier) -> Unit,
) {
    // Clearing first lets repeated calls rebuild the slot list from scratch rather than append to
    // earlier slots.
    items.clear()

    val currentPage = pagerState.getCurrentPage()

    // The range always holds 2 * itemsPerPage + 1 indices. With current page 5 and itemsPerPage 1
    // it yields 4, 5 and 6, each paired with what keyProvider returns. Indices may fall below zero
    // or past the page count, and keyProvider decides which page each one shows.
    val pagedItems = ((currentPage - itemsPerPage)..(currentPage + itemsPerPage)).map { index ->
        index to keyProvider(index)
    }

    // A size of 1 happens when itemsPerPage is 0.
    when (pagedItems.size) {
        1 -> {
            // With current page 5, the three slots get layout ids 3, 4 and 5, from pageIndex + i -
            // 2, and all three show the same page.
            val (pageIndex, pageKey) = pagedItems.first()

            // A single page still gets three slots so it can wrap around
            repeat(3) { i ->
                val data = PagerContentBean(
                    data = pageKey,
                    m1 = Modifier.layoutId(pageIndex + i - 2),
                    pageCount = PageCount(pageKey),
                    contentId = { slotModifier, _ -> content(pageKey, pageCount, slotModifier) }
                )
                items.add(data)
            }
        }

        2 -> {
            val duplicatedItems = mutableListOf<PagerContentBean>()

            // Each pair is built twice, and the second round shifts the layout ids down by 2.
            repeat(2) { i ->
                pagedItems.forEach { (index, key) ->
                    val data = PagerContentBean(
                        data = key,
                        m1 = Modifier.layoutId(index - 2 * i),
                        pageCount = PageCount(key),
                        contentId = { slotModifier, _ -> content(key, pageCount, slotModifier) }
                    )

                    duplicatedItems.add(data)
                }
            }
            // distinct drops entries that PagerContentBean equality treats as the same.
            items.addAll(duplicatedItems.distinct())
        }
        else -> {
            pagedItems.forEach { (index, key) ->
                val data = PagerContentBean(
                    data = key,
                    m1 = Modifier.layoutId(index),
                    pageCount = PageCount(key),
                    contentId = { slotModifier, _ -> content(key, pageCount, slotModifier) }
                )
                items.add(data)
            }
        }
    }
}


@Composable
fun Carousel(
    pageCount: Int,
    modifier: Modifier,
    jigsawPagerState: PagerState2,
    orientation: Orientation,
    userScrollEnabled: Boolean,
    beyondViewportPageCount: Int,
    interactionSource: DragInteractionSource,
    content: @Composable (page: Int, pageCount: Int, modifier: Modifier) -> Unit,
) {

    val pageMapper = LocalItemCount.current
    val items = remember { mutableStateListOf<PagerContentBean>() }

    // Matches the slot count that populateItems builds: beyondViewportPageCount 2 gives 5 slots.
    val slotCount = remember(beyondViewportPageCount) { mutableStateOf(beyondViewportPageCount * 2 + 1) }
    // Slot that was replaced last while scrolling
    val replacedSlot = remember(beyondViewportPageCount, pageCount) { mutableStateOf<Int?>(null) }
    val scrollAction = remember { mutableStateOf<ScrollTarget>(ScrollIdle) }
    val scope = rememberCoroutineScope()

    // Moves back to the last page when the page count drops to or below the current page
    remember(pageCount) {
        // With pageCount 3 and current page 5, this moves the pager to page 2 and requests a
        // scroll to it. A pageCount of 0 is left alone.
        if (pageCount > 0 && pageCount <= jigsawPagerState.getCurrentPage()) {
            val lastPage = pageCount - 1
            jigsawPagerState.currentPage.value = lastPage
            jigsawPagerState.setScrollTarget(ScrollToPageTarget(lastPage))
        }
        // The 0 is unused; each remember block here runs only for its side effects when its keys
        // change.
        0
    }

    // With pageCount 0 and current page 0, the carousel returns early and composes no layout.
    if (pageCount <= jigsawPagerState.getCurrentPage()) {
        return
    }

    remember(pageCount, beyondViewportPageCount) {
        populateItems(jigsawPagerState, beyondViewportPageCount, pageMapper, items, pageCount, content)
        0
    }

    // ScrollEffect gets scrollAction and sets it, so this block runs again whenever the action or
    // the page range changes.
    remember(scrollAction.value, pageCount, beyondViewportPageCount) {
        if (scrollAction.value is ScrollToPageTarget || scrollAction.value is ScrollToOffsetTarget) {
            populateItems(jigsawPagerState, beyondViewportPageCount, pageMapper, items, pageCount, content)
            replacedSlot.value = null
        }
        if (scrollAction.value == ScrollForward) {
            // Reuses the next slot for the page that comes into range ahead
            val lastSlot = replacedSlot.value
            // The cursor cycles forward through the slots. With 3 slots it goes null, 0, 1, 2 and
            // then back to 0, so the slot reused is the one after the last one replaced.
            val slot = if (lastSlot != null && lastSlot < slotCount.value - 1) lastSlot + 1 else 0
            // The page entering range ahead sits beyondViewportPageCount pages past the current
            // page.
            val index = jigsawPagerState.getCurrentPage() + beyondViewportPageCount
            val page = pageMapper(index)
            items[slot] = PagerContentBean(
                data = page,
                m1 = Modifier.layoutId(index),
                pageCount = PageCount(page),
                contentId = { slotModifier, _ -> content(page, pageCount, slotModifier) }
            )
            replacedSlot.value = slot
        } else if (scrollAction.value == ScrollBackward) {
            // Reuses the previous slot for the page that comes into range behind
            val slot = replacedSlot.value ?: (slotCount.value - 1)
            val index = jigsawPagerState.getCurrentPage() - beyondViewportPageCount
            val page = pageMapper(index)
            items[slot] = PagerContentBean(
                data = page,
                m1 = Modifier.layoutId(index),
                pageCount = PageCount(page),
                contentId = { slotModifier, _ -> content(page, pageCount, slotModifier) }
            )
            replacedSlot.value = if (slot <= 0) slotCount.value - 1 else slot - 1
        }
        // Going back to ScrollIdle changes the key, so the next forward or backward action is seen
        // as a new value even if it matches the last one.
        scrollAction.value = ScrollIdle
        0
    }

    // Lowest scroll offset: the next page, or the current one if it is the last
    val minOffset = remember(jigsawPagerState.getPageSize(), jigsawPagerState.getCurrentPage(), pageCount) {
        val page = jigsawPagerState.getCurrentPage()
        val nextPage = page + 1
        if (nextPage >= pageCount) {
            page * -jigsawPagerState.getPageSize().toFloat()
        } else {
            nextPage * -jigsawPagerState.getPageSize().toFloat()
        }
    }

    // Highest scroll offset: the previous page, or zero on the first page
    val maxOffset = remember(jigsawPagerState.getPageSize(), jigsawPagerState.getCurrentPage()) {
        val page = jigsawPagerState.getCurrentPage()
        if (page <= 0) 0f else (page - 1) * -jigsawPagerState.getPageSize().toFloat()
    }

    // Rebuilt whenever the bounds move, so drag deltas are always limited by the current page's
    // neighbours.
    val consumeScrollDelta = remember(userScrollEnabled, jigsawPagerState, minOffset, maxOffset, scope) {
        FlingDeltaLambda(userScrollEnabled, jigsawPagerState, minOffset, maxOffset, scope)
    }
    val scrollableState = rememberScrollableState(consumeScrollDelta as (Float) -> Float)

    val scrollTarget = jigsawPagerState.scrollTarget.value
    val scrollEffect = remember(jigsawPagerState, pageCount) {
        ScrollEffect(jigsawPagerState, pageCount, scrollAction)
    }
    // Keyed on scrollTarget, so the effect restarts each time the pager's requested target
    // changes.
    LaunchedEffect(scrollTarget, scrollEffect)

    val flingBehavior: FlingBehavior = remember(orientation) {
        SnapFlingBehavior2(jigsawPagerState)
    }

    // Clipping is applied after scrollable so that pages laid out outside the viewport are cut off
    // along the scroll axis.
    val scrollable = modifier
        .scrollable(
            state = scrollableState,
            orientation = orientation,
            enabled = userScrollEnabled,
            flingBehavior = flingBehavior,
            interactionSource = interactionSource
        )
        .clipScrollableContainer(orientation)

    // Remembered so that onSizeChanged gets the same listener instance across recompositions.
    val onSizeChanged = remember(jigsawPagerState, scope) {
        SwitchLambda(3, jigsawPagerState, scope) as (IntSize) -> Unit
    }

    val measurePolicy = remember(beyondViewportPageCount, jigsawPagerState, orientation) {
        PagerMeasurePolicy(jigsawPagerState, orientation, beyondViewportPageCount)
    }

    Layout(
        content = {
            for (item in items) {
                // Keying by item.key keeps each page's composition state with its data when a slot
                // is reassigned or reordered.
                key(item.key) {
                    item.content(item.modifier, item.scope, currentComposer, 0)
                }
            }
        },
        modifier = scrollable.onSizeChanged(onSizeChanged),
        measurePolicy = measurePolicy
    )
}
