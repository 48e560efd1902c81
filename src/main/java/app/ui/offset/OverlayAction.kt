package app.ui.offset

import androidx.compose.ui.unit.IntOffset
import app.db.CollectionDeleteEvent
import app.db.JigsawDeleter
import app.db.JigsawRepository
import app.jigsaw.mapper.CollectionItem
import app.tasks.TaskRunner
import app.ui.box.CollectionPagerDefinition
import com.renleria.puzzle.data.model.ProgressDetail
import kotlinx.coroutines.launch

/**
 * Lambda bodies shared by several screens, selected by [kind].
 */
class OverlayAction(val target:Any, val kind:Int) : Function1<Any, Any> {
  /**
   * Each kind expects its own target and argument types; a kind paired with other types throws
   * ClassCastException. Branches with no result, and kinds not listed, return Unit to fit Function1<Any, Any>.
   */
  override fun invoke(p1: Any): Any	{
    when (kind)
    {
      6 ->
      {
        // Clear the saved progress and drop the puzzle as the current one if it is open
        val l_target=target as ProgressDetail
        // The stored attribute is cleared first, then the in-memory entry, so neither keeps the
        // old progress.
        l_target.attr.clearProgress()
        val attrs=JigsawRepository.attrCache
        // Locks the map instance itself; other code touching attrCache must lock the same
        // object.
        synchronized(attrs) {
          attrs.remove(l_target.uuid)
        }
        val uuid=l_target.uuid
        val current=JigsawRepository.cachedDetail
        // The current detail is dropped only when the cleared puzzle is the one now held as current.
        if (uuid==current?.uuid) {
          JigsawRepository.cachedDetail=null
        }
        // The rows go in the background; the deleter then posts the deleted event.
        TaskRunner.launch { JigsawDeleter.delete(l_target) }
        return kotlin.Unit
      }
      16 ->
      {
        val l_target=target as CollectionItem
        // The row goes in the background; the task then posts the deleted event.
        TaskRunner.launch { CollectionDeleteEvent(l_target).run() }
        return kotlin.Unit
      }
      18 ->
      {
        val l_p1=p1 as CollectionItem
        // Kinds 18 and 19 match a collection by uuid against the event's data.
        return l_p1.uuid==(target as com.renleria.puzzle.data.event.CollectionDeletedEvent).data.uuid
      }
      19 ->
      {
        val l_p1=p1 as CollectionItem
        return l_p1.uuid==(target as com.renleria.puzzle.data.event.CollectionChangeEvent).data.uuid
      }
      20 ->
      {
        val l_p1=p1 as androidx.compose.ui.unit.Density
        // The x part is always 0.
        return IntOffset(0,(target as CollectionPagerDefinition).currentValue())
      }
      else ->
      {
        return kotlin.Unit
      }
    }
  }
}
