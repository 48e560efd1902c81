/*
 * Matches a progress entry whose uuid equals the uuid of the change event's detail; every
 * predicate value does the same comparison.
 */
package obtenix

import com.renleria.puzzle.data.event.JigsawChangeEvent
import com.renleria.puzzle.data.model.ProgressDetail

class UuidMatcher(val event: JigsawChangeEvent, val predicate: Int) : (ProgressDetail) -> Boolean {

    override fun invoke(it: ProgressDetail): Boolean {
        return when (predicate) {
            0 -> it.uuid == event.detail.uuid
            else -> it.uuid == event.detail.uuid
        }
    }
}
