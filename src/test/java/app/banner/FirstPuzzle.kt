package app.banner

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.performClick

/** Taps the first puzzle cell on screen in the Library tab's grid: the top row, then the leftmost. */
fun ComposeTestRule.tapFirstPuzzleOnScreen() {
    val inGrid = hasClickAction() and hasAnyAncestor(SemanticsMatcher.keyIsDefined(SemanticsProperties.VerticalScrollAxisRange))
    waitUntil(10_000) { onAllNodes(inGrid).fetchSemanticsNodes().isNotEmpty() }
    val cells = onAllNodes(inGrid).fetchSemanticsNodes().map { it.boundsInRoot }
    val first = cells.indices.filter { cells[it].left >= 0 && cells[it].width > 0 }.minBy { cells[it].top * 10_000 + cells[it].left }
    onAllNodes(inGrid)[first].performClick()
}
