package app.config

/**
 * Paging of the puzzle lists: how many items one page holds (the list view models ask the server
 * for 60 at a time).
 */
object PagingConfig {
    @JvmStatic
    fun pageSize(): Int = 60
}
