/*
 * Composes a pager whose virtual page count is a multiple of its item count. Pager records which
 * of its eight arguments changed and skips when none did. Otherwise it keeps its state in replace
 * groups: a user-scroll flag, a drag interaction source, a virtual page count and an item-count
 * mapping. While user scroll is on, it also hands an AdState effect keyed on currentPage to
 * PagerEffects.launched. It then provides the mapping through LocalItemCount around a
 * PagerLayoutLambda, and each exit registers a SnapPagerLambda so the restart group can run Pager
 * again with the same arguments.
 */
package app.pager

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier

import nordarel.AnimationTransitions
import app.banner.DragInteractionChange
import app.banner.PuzzleActionHandler

abstract class PagerComposables {
    companion object {

        @JvmStatic
        fun Pager(
            itemsPerPage: Int,
            paramModifier: Modifier,
            Carousel: PagerSettings,
            paramOrientation: Orientation,
            enabledReverseLayout: Boolean,
            enabledUserScroll: Boolean,
            currentPage: Long,
            function: ComposableLambda,
            composer: Composer,
            changed: Int,
        ) {
            val composer1 = composer.startRestartGroup(1355610757)
            // Each argument owns three bits of dirty, from 0x6 for itemsPerPage up to 0xc00000 for
            // function; a slot is probed only when the caller left it zero, the lower value
            // meaning unchanged and the higher changed.
            var dirty = if (changed and 0x6 == 0) {
                (if (composer1.changed(itemsPerPage)) 4 else 2) or changed
            } else {
                changed
            }
            if (changed and 0x30 == 0) {
                dirty = dirty or if (composer1.changed(paramModifier)) 32 else 16
            }
            if (changed and 0x180 == 0) {
                dirty = dirty or if (composer1.changed(Carousel)) 256 else 128
            }
            if (changed and 0xc00 == 0) {
                dirty = dirty or if (composer1.changed(paramOrientation)) 2048 else 1024
            }
            if (changed and 0x6000 == 0) {
                dirty = dirty or if (composer1.changed(enabledReverseLayout)) 16384 else 8192
            }
            if (changed and 0x30000 == 0) {
                dirty = dirty or if (composer1.changed(enabledUserScroll)) 131072 else 65536
            }
            if (changed and 0x180000 == 0) {
                dirty = dirty or if (composer1.changed(currentPage)) 1048576 else 524288
            }
            if (changed and 0xc00000 == 0) {
                dirty = dirty or if (composer1.changedInstance(function)) 8388608 else 4194304
            }
            // 0x492492 is the unchanged value of all eight slots; with bit 0x1 clear and a
            // skipping composer the previous output is reused.
            if (dirty and 0x492493 == 0x492492 && composer1.skipping) {
                composer1.skipToGroupEnd()
            } else {
                composer1.startDefaults()
                if (changed and 1 != 0 && !composer1.defaultsInvalid) {
                    composer1.skipToGroupEnd()
                }
                composer1.endDefaults()
                // With no items nothing is composed: the group is closed early, but its restart
                // scope still records a SnapPagerLambda so a later recomposition can pick up a
                // positive count.
                if (itemsPerPage <= 0) {
                    composer1.endRestartGroup()?.updateScope(
                        SnapPagerLambda(
                            itemsPerPage, paramModifier, Carousel, paramOrientation, enabledReverseLayout,
                            enabledUserScroll, currentPage, function, changed, 0
                        )
                    )
                    return
                }
                composer1.startReplaceGroup(1790101099)
                // A userScrollDirty of 131072 means enabledUserScroll changed and a countDirty of
                // 4 means itemsPerPage changed; either one forces the next two remembered values
                // to be rebuilt.
                val userScrollDirty = dirty and 0x70000
                val countDirty = dirty and 0xe
                val fishCake = (userScrollDirty == 131072) or (countDirty == 4)
                var i12 = composer1.rememberedValue()
                if (fishCake || i12 == Composer.Empty) {
                    // Scrolling needs at least two items, so with one item the flag starts false
                    // even when enabledUserScroll is true.
                    i12 = mutableStateOf(enabledUserScroll && itemsPerPage > 0x1)
                    composer1.updateRememberedValue(i12)
                }
                @Suppress("UNCHECKED_CAST")
                val isUserScroll = i12 as MutableState<Boolean>
                composer1.endReplaceGroup()
                composer1.startReplaceGroup(1790105935)
                val fishCake1 = (userScrollDirty == 131072) or (countDirty == 4)
                var i13 = composer1.rememberedValue()
                if (fishCake1 || i13 == Composer.Empty) {
                    // The source stays null when user scroll is off or there is a single item, and
                    // PagerLayoutLambda then receives null as posX.
                    var handler: DragInteractionSource? = null
                    if (enabledUserScroll) {
                        if (itemsPerPage <= 0x1) {
                            isUserScroll.value = false
                        } else {
                            handler = DragInteractionSource(PuzzleActionHandler(isUserScroll as MutableState<Any?>, 0x9) as DragInteractionChange)
                        }
                    }
                    i13 = handler
                    composer1.updateRememberedValue(i13)
                }
                val posX = i13 as DragInteractionSource?
                composer1.endReplaceGroup()
                composer1.startReplaceGroup(1790117699)
                val fishCake2 = countDirty == 4
                var i14 = composer1.rememberedValue()
                // Recomputed only when itemsPerPage changes; Carousel.itemsPerPage and the scroll
                // target are set in the same step, so they match the remembered count.
                if (fishCake2 || i14 == Composer.Empty) {
                    Carousel.itemsPerPage = itemsPerPage
                    val state = Carousel.state
                    // The starting target is itemsPerPage * 50, a multiple of the item count; with
                    // 3 items it is 150.
                    state.setScrollTarget(ScrollToPageTarget(itemsPerPage * 50))
                    // With 3 items there are 15000 virtual pages.
                    i14 = minOf(itemsPerPage * 5000, Int.MAX_VALUE)
                    composer1.updateRememberedValue(i14)
                }
                val virtualPageCount = (i14 as Number).toInt()
                composer1.endReplaceGroup()
                composer1.startReplaceGroup(1790125713)
                // Only while the user-scroll flag is true does the group hold the AdState effect.
                if (isUserScroll.value) {
                    composer1.startReplaceGroup(1790127851)
                    // A value of 0x100000 in the 0x380000 slot means currentPage changed; this, or
                    // a change in Carousel, virtualPageCount or itemsPerPage, forces a new
                    // AdState.
                    val intervalChanged = (dirty and 0x380000) == 0x100000
                    val invalid = (((dirty and 0x380) xor 0x180) > 256 && composer1.changed(Carousel) ||
                            (dirty and 0x180) == 256) or intervalChanged or
                            composer1.changed(virtualPageCount) or (countDirty == 4)
                    var block = composer1.rememberedValue()
                    if (invalid || block == Composer.Empty) {
                        val adState = AdState(currentPage, Carousel, virtualPageCount, itemsPerPage, null)
                        composer1.updateRememberedValue(adState)
                        block = adState
                    }
                    val effect = block as Function2<*, *, *>
                    composer1.endReplaceGroup()
                    PagerEffects.launched(currentPage, effect, composer1)
                }
                composer1.endReplaceGroup()
                val localItemCount = LocalItemCount
                composer1.startReplaceGroup(1790142868)
                var compute = composer1.rememberedValue()
                // The mapping from AnimationTransitions(itemsPerPage, 5) is rebuilt only when
                // itemsPerPage changes.
                if (countDirty == 4 || compute == Composer.Empty) {
                    compute = AnimationTransitions(itemsPerPage, 5)
                    composer1.updateRememberedValue(compute)
                }
                val computeItemCount = compute as Function1<*, *>
                composer1.endReplaceGroup()
                // PagerLayoutLambda reads the mapping through LocalItemCount and gets the virtual
                // page count, posX and the page content.
                PagerEffects.provide(
                    localItemCount provides (computeItemCount as (Int) -> Int),
                    PagerEffects.rememberLambda(
                        -1364365883,
                        PagerLayoutLambda(
                            virtualPageCount, paramModifier, Carousel, paramOrientation, enabledReverseLayout,
                            itemsPerPage, posX, function
                        ),
                        composer1
                    ),
                    composer1,
                    0x38
                )
            }
            // This restart scope differs from the early-return one only in its last argument.
            composer1.endRestartGroup()?.updateScope(
                SnapPagerLambda(
                    itemsPerPage, paramModifier, Carousel, paramOrientation, enabledReverseLayout,
                    enabledUserScroll, currentPage, function, changed, 1
                )
            )
        }
    }
}
