/*
 * Snaps a lazy list to a neighbouring page once a drag offset settles, launching a scroll
 * coroutine only when the computed page index exists in pages.
 */
package app.jigsaw.select

import kotlinx.coroutines.launch
import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope
import util.isNearlyEqual
import kotlin.collections.lastIndex
import kotlin.jvm.internal.Ref

class SnapToPageAction(
    val pageOffset: Float,
    val pageHolder: WheelInfo,
    val startIndex: Int,
    val pages: List<*>,
    val coroutineScope: CoroutineScope,
    val listState: LazyListState
    ) : Function0<Any?> {

    override fun invoke(): Any? {
        // Offsets that isNearlyEqual treats as zero within 0.1 leave the list where it is.
        if (isNearlyEqual(pageOffset, 0f, 0.1f)) {
            return Unit
        }
        pageHolder.rowCol?.let { _ ->
            val targetPageRef = Ref.IntRef()
            targetPageRef.element = startIndex
            // For example, startIndex 3 with offset -0.7 targets page 2. Offsets of 0.5 or less in
            // size, or 1.1 or more, keep startIndex.
            if (pageOffset < -0.5f && pageOffset > -1.1f) {
                targetPageRef.element = targetPageRef.element - 1
            } else if (pageOffset > 0.5f && pageOffset < 1.1f) {
                targetPageRef.element = targetPageRef.element - 1
            }
            val target = targetPageRef.element
            val maxIndex = pages.lastIndex
            // Guards against stepping below 0 or past the last page, so with empty pages nothing
            // launches. The ref itself, not its value, goes to the coroutine.
            if (target in 0..maxIndex) {
                // 启动协程滚动到目标位置
                coroutineScope.launch(block = ScrollToItemCoroutine2(listState, targetPageRef, null))
            }
        }
        return Unit
    }
}
