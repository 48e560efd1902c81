package history

import app.storage.CommonCategory
import com.renleria.puzzle.data.model.CollectionDetail

/**
 * The collection pictures opened from a collection page, most recent first (kept in storage, at
 * most [MAX] ids); banner PuzzleActionHandler kind 6 records each one it opens.
 */
object CollectionHistory {
    private const val KEY = "collection_history"
    private const val MAX = 50

    fun record(detail: CollectionDetail) {
        val ids = CommonCategory.COMMON.getString(KEY, null)?.split(',')?.filter { it.isNotEmpty() }.orEmpty()
        val updated = (listOf(detail.uuid) + ids.filter { it != detail.uuid }).take(MAX)
        CommonCategory.COMMON.putString(KEY, updated.joinToString(","))
    }
}
