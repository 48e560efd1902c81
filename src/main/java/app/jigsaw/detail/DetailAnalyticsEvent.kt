/*
 * Sends two analytics events for a puzzle's picture page: first the page event with the puzzle's
 * id, source, location, category names, today's picture click count and piece count, then a
 * separate event holding the network status code.
 */
package app.jigsaw.detail

import app.analytics2.Analytics
import android.os.Bundle
import app.jigsaw.stats.GameStats
import com.renleria.puzzle.data.model.JigsawDetail
import network.networkStatus

/**
 * Logs the picture page event for the given detail, then the current network status.
 */
internal fun DetailAnalyticsEvent(detail: JigsawDetail) {
    Bundle().apply {
        putString("id", detail.uuid)
        putString("cause_analysis", detail.source.value)
        putInt("location_tracking", detail.location)
        putString("all_categories_sort", detail.bean.categoryNames)
        putString("categories_sort", detail.category)
        // The count is read from GameStats when this runs, so it reflects clicks recorded before
        // the event fires.
        putInt("img_number", GameStats.getTodayPicClickCount())
        putInt("piece_number", detail.attr.piece)
    }.also {
        Analytics.logEventWithData(it, "picture_coloring_page")
    }
    Bundle().apply {
        putInt("internet_access", networkStatus())
    }.also {
        Analytics.logEventWithData(it, "paint_network_status")
    }
}
