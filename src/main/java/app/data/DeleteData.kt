package app.data

/**
 * A pending delete confirmation: the item [data] to delete, its picture [url] shown at
 * [aspectRatio], and [confirm], run with [data] once the user confirms.
 */
data class DeleteData(
    @JvmField val data: Any,
    @JvmField val url: String?,
    @JvmField val aspectRatio: Float,
    @JvmField val confirm: (Any) -> Any,
)
