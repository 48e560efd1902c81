/*
 * Parcelable contract shared by the deep-link, library, message and progress detail classes.
 */
package com.renleria.puzzle.data.model

import android.os.Parcelable
import com.renleria.puzzle.bean.JigsawBean
import com.renleria.puzzle.data.db.entity.JigsawAttr
import app.jigsaw.mapper.DetailSource

interface JigsawDetail : Parcelable {
    val uuid: String
    val categoryId: Long
    val bean: JigsawBean
    val category: String
    val attr: JigsawAttr
    val source: DetailSource
    /**
     * Read-only here, but each implementation overrides it as var, so it can be changed after
     * construction.
     */
    val location: Int
}
