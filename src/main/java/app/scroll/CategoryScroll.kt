package app.scroll

import app.window.WindowUtils

/**
 * Columns of a library category grid (2 on phones, 3 on tablets); a page's scroll position is
 * recorded this many items past the first visible one, i.e. at the start of the next row.
 */
fun requiredCategoryScrollPageSize(): Int = if (WindowUtils.isTablet) 3 else 2
