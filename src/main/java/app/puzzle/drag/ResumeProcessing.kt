/*
 * After 50 ms, clears inProcessing on every listed item and on the target.
 */
package app.puzzle.drag

import kotlinx.coroutines.delay

suspend fun resumeProcessing(pieces: ArrayList<ItemState>, target: ItemState) {
    delay(50)
    pieces.forEach {
        it.item.inProcessing = false
    }
    target.item.inProcessing = false
}
