package app.jigsaw.mapper

import app.cache3.ImageRegistry
import app.db.JigsawRepository
import com.renleria.puzzle.bean.CategoryBean
import com.renleria.puzzle.bean.JigsawBean
import com.renleria.puzzle.data.model.LibraryDetail

/**
 * Converts a list of [JigsawBean] items belonging to a single [CategoryBean]
 * into [LibraryDetail] models.
 * Attrs are fetched from [JigsawRepository]; image URLs are resolved
 * via [ImageRegistry].
 */
internal object LibraryMapper {

    fun buildLibraryDetails(
        categoryBean: CategoryBean,
        list: List<JigsawBean>,
    ): ArrayList<LibraryDetail> = ArrayList<LibraryDetail>(list.size).apply {
        for (bean in list) {
            val attr = JigsawRepository.getAttr(bean.uuid)
            // The passed bean's thumbUrl is replaced in place whenever the resolver returns
            // non-null.
            ImageRegistry.resolveImageUrl(bean.thumbUrl)?.let { bean.thumbUrl = it }
            // Every item shares the category's id and name; a null name becomes "".
            add(LibraryDetail(bean.uuid, bean, categoryBean.id, categoryBean.categoryName ?: "", attr))
        }
    }
}
