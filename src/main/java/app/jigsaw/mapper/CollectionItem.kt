/*
 * Holds a collection entry with its pinned flag and mutable index.
 */
package app.jigsaw.mapper

import com.renleria.puzzle.bean.CollectionBean

class CollectionItem(val uuid: String, val bean: CollectionBean, var pinned: Boolean) {
    var index: Int = 0
}
