package app.grid

import app.window.WindowUtils

/** Column count of the picture grids (daily tab, collection detail): 2 on phones, 3 on tablets. */
object GridConfig {
    fun columnCount(): Int = if (WindowUtils.isTablet) 3 else 2
}
