/*
 * Draws one pager page: the collection screen for Collection items and the puzzle grid for every
 * other type.
 */
package teltemex

import androidx.compose.runtime.Composable
import app.collection3.CollectionScreen
import obtenix.PuzzleScreen

@Composable
fun PagerPageContent(
    items: List<InfoItem>,
    page: Int,
) {
    val item = items[page]
    if (item.type == AdWrapper.Collection) {
        CollectionScreen.Content(item)
    } else {
        PuzzleScreen.PuzzleGrid(item)
    }
}
