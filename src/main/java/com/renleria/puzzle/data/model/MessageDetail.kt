/*
 * Holds one puzzle opened from a message as a JigsawDetail that Parcelize can send between
 * components.
 */
package com.renleria.puzzle.data.model

import androidx.annotation.Keep
import com.renleria.puzzle.bean.JigsawBean
import com.renleria.puzzle.data.db.entity.JigsawAttr
import app.jigsaw.mapper.DetailSource
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes every constructor property; source defaults to DetailSource.Message, and
 * location is a var starting at 0.
 */
@Parcelize
@Keep
class MessageDetail(
    override val uuid: String,
    override val bean: JigsawBean,
    override val categoryId: Long,
    override val category: String,
    override val attr: JigsawAttr,
    override val source: DetailSource = DetailSource.Message,
    override var location: Int = 0
) : JigsawDetail {
    companion object
}
