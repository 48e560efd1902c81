/*
 * Logs a collection_detail_page_show analytics event whose bundle carries the collection's name
 * under the key "name".
 */
package app.collection

import android.os.Bundle
import app.jigsaw.mapper.CollectionItem
import app.analytics2.Analytics

internal class PageShowReporter(private val pageData: CollectionItem) {
    fun report() {
        val name = pageData.bean.name
        Analytics.logEventWithData(Bundle().apply { putString("name", name) }, "collection_detail_page_show")
    }
}
