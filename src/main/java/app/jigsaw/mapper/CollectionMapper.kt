package app.jigsaw.mapper

import app.cache3.ImageRegistry
import app.db.JigsawRepository
import com.renleria.puzzle.bean.CollectionBean
import com.renleria.puzzle.bean.JigsawBean
import com.renleria.puzzle.data.model.CollectionDetail

/**
 * Builds the ordered list of [CollectionDetail] items for the collection view.
 * Reads each jigsaw's attr from [JigsawRepository] and marks the first item
 * when [pinnedHidden] is false and [pinnedFirst] is true.
 */
internal object CollectionMapper {

    fun buildCollectionDetails(
        collectionBean: CollectionBean,
        list: List<JigsawBean>,
        pinnedHidden: Boolean,
        pinnedFirst: Boolean,
    ): ArrayList<CollectionDetail> {
        // Only index 0 can be pinned, and only when pinning is shown and first is requested, e.g.
        // hidden=false and first=true.
        val hasPinned = !pinnedHidden && pinnedFirst
        return ArrayList<CollectionDetail>().apply {
            list.forEachIndexed { i, bean ->
                val attr = JigsawRepository.getAttr(bean.uuid)
                // This mutates the caller's bean, so the caller's list also sees the resolved
                // thumbUrl; a null result leaves the old URL.
                ImageRegistry.resolveImageUrl(bean.thumbUrl)?.let { bean.thumbUrl = it }
                add(
                    CollectionDetail(
                        bean.uuid,
                        bean,
                        0L,
                        bean.categoryNames ?: "",
                        attr,
                        collectionName = collectionBean.name ?: "",
                        isFree = hasPinned && i == 0,
                    )
                )
            }
        }
    }
}
