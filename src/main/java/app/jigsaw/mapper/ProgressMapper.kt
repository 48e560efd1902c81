package app.jigsaw.mapper

import app.cache3.ImageRegistry
import app.db.JigsawRepository
import com.renleria.puzzle.bean.JigsawBean
import com.renleria.puzzle.data.db.entity.ProgressAttr
import com.renleria.puzzle.data.model.JigsawDetail
import com.renleria.puzzle.data.model.ProgressDetail

/**
 * Converts stored progress data into progress detail models.
 * Resolves each attribute's JigsawBean from its persisted JSON snapshot.
 */
internal object ProgressMapper {

    /**
     * One result per input row, in input order; an empty list gives an empty result.
     */
    fun toProgressDetails(list: List<ProgressAttr>): ArrayList<ProgressDetail> =
        ArrayList<ProgressDetail>(list.size).apply {
            for (pa in list) {
                // 从 jsonText 恢复 bean，解析失败时退回只含 uuid 的 bean
                val bean = pa.jsonText?.let {
                    // Any Throwable from parsing yields null, so a bad or null jsonText falls back
                    // to a bean that carries only the uuid.
                    try {
                        ProgressAttr.gson.fromJson(it, JigsawBean::class.java)
                    } catch (e: Throwable) {
                        null
                    }
                } ?: JigsawBean(uuid = pa.uuid)
                val jigsawAttr = JigsawRepository.getAttr(pa.uuid)
                // The bean's thumbUrl is overwritten in place, and only when the resolver returns
                // non-null.
                ImageRegistry.resolveImageUrl(bean.thumbUrl)?.let { bean.thumbUrl = it }
                // A null categoryNames becomes "".
                add(ProgressDetail(pa.uuid, bean, 0L, bean.categoryNames ?: "", jigsawAttr))
            }
        }

    /** 将 [JigsawDetail] 转换为 [ProgressDetail]。 */
    fun fromJigsawDetail(detail: JigsawDetail): ProgressDetail =
        ProgressDetail(detail.uuid, detail.bean, 0L, detail.bean.categoryNames ?: "", detail.attr)
}
