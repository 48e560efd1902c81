/*
 * Returns the body of a lazy grid item that draws the theme at the given index as a clickable item
 * and reports that theme when clicked.
 */
package app.puzzle.ui

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import torlerix.GridStateHolder
import nordarel.clickableDefault

public fun ItemContentLambda(
    themes: List<GridStateHolder>,
    onThemeSelected: (GridStateHolder) -> Unit,
    currentTheme: GridStateHolder,
): @Composable LazyGridItemScope.(Int) -> Unit {
    return { index: Int ->
        val theme = themes[index]
        ThemeItem(Modifier.clickableDefault({ onThemeSelected(theme) }), theme, currentTheme)
    }
}
