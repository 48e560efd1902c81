package app.config

/**
 * Paging of the puzzle grids: PagingGrid asks for the next page once the last visible item is
 * within 2 * pageSize() of the end; its own example (totalItems 40) gives 20. (The list view
 * models ask the server for 60 at a time.)
 */
object PagingConfig {
    @JvmStatic
    fun pageSize(): Int = 20
}
