/*
 * Sends picture analytics events and turns collection list items into detail models.
 * logPictureSave and logPictureClick each fill a Bundle and hand it to Analytics. logPictureClick
 * also keeps four first-click slots in GameStats, cached in memory and backed by its storage: a
 * picture not yet in any slot is stored in the slot that the current click count names, and that
 * slot's numbered event is logged. toCollectionDetail uses no shared state.
 */
package app.util

import android.os.Bundle
import app.analytics2.Analytics
import app.analytics2.AnalyticsBehavior
import app.jigsaw.mapper.CollectionItem
import app.jigsaw.mapper.DetailSource
import app.jigsaw.stats.GameStats
import com.renleria.puzzle.bean.JigsawBean
import com.renleria.puzzle.data.db.entity.JigsawAttr
import com.renleria.puzzle.data.model.CollectionDetail
import com.renleria.puzzle.data.model.JigsawDetail

/**
 * The app's own statics that stood in the companion of the merged AdWrapper.kt (this name is the one
 * their callers use): picture click and save events, the collection-to-detail mapping, and the first
 * rating time read once from storage (-1 until read).
 */
object BaseValueEncoder {
        @JvmField
        var pendingId: Long = -1

        /**
         * Logs picture_results_page_save for one detail: saved becomes "1" and not saved "2",
         * along with the picture's uuid, its source value and its piece count.
         */
        @JvmStatic
        fun logPictureSave(detail: JigsawDetail, saved: Boolean) {
            val bundle = Bundle()
            bundle.putString("id", detail.uuid)
            bundle.putString("cause_analysis", detail.source.value)
            bundle.putString("save", if (saved) "1" else "2")
            bundle.putString("type", "image")
            bundle.putInt("piece_number", detail.attr.piece)
            // This call takes the bundle before the event name and passes no AnalyticsBehavior,
            // unlike the click events below.
            Analytics.logEvent(bundle, "picture_results_page_save")
        }

        @JvmStatic
        fun toCollectionDetail(item: CollectionItem): CollectionDetail {
            with(item) {
            val collection = this.bean
            // The bean carries only the item's uuid and the collection's imageUrl as its
            // thumbnail.
            val bean = JigsawBean(uuid = this.uuid, thumbUrl = collection.imageUrl)
            // A null collection name becomes "" for both the title and the collection name.
            val title = collection.name ?: ""
            val attr = JigsawAttr()
            val index = this.index
            val collectionName = collection.name ?: ""
            // The third argument is fixed at 0L, attr is a new default JigsawAttr and the source
            // is always CollectionList. The item's index passes through unchanged.
            return CollectionDetail(this.uuid, bean, 0L, title, attr, DetailSource.CollectionList, index, collectionName)
            }
        }

        @JvmStatic
        fun logPictureClick(detail: JigsawDetail) {
            // This check comes first, so once the count is above 4 no slot is read or written.
            if (GameStats.getFirstFourClickCount() <= 4) {
                // Each slot id is read from storage only while its cached value is null. A slot
                // that was never filled stays null and is read again on every call.
                if (GameStats.firstPicClick1Id == null) {
                    GameStats.firstPicClick1Id = GameStats.storage.getString("pic_click_first_1_id", null)
                }
                // The nested checks stop at the first slot that already holds this uuid, so
                // clicking a recorded picture again logs nothing.
                if (GameStats.firstPicClick1Id != detail.uuid) {
                    if (GameStats.firstPicClick2Id == null) {
                        GameStats.firstPicClick2Id = GameStats.storage.getString("pic_click_first_2_id", null)
                    }
                    if (GameStats.firstPicClick2Id != detail.uuid) {
                        if (GameStats.firstPicClick3Id == null) {
                            GameStats.firstPicClick3Id = GameStats.storage.getString("pic_click_first_3_id", null)
                        }
                        if (GameStats.firstPicClick3Id != detail.uuid) {
                            if (GameStats.firstPicClick4Id == null) {
                                GameStats.firstPicClick4Id = GameStats.storage.getString("pic_click_first_4_id", null)
                            }
                            if (GameStats.firstPicClick4Id != detail.uuid) {
                                val bundle = Bundle()
                                bundle.putString("id", detail.uuid)
                                // The slot comes from the count, not from which slots are empty,
                                // and a count outside 1 to 4 logs nothing. For example, count 2
                                // with a new uuid writes slot 2 in memory and storage and logs
                                // picture_life_click_2.
                                when (GameStats.getFirstFourClickCount()) {
                                    1 -> {
                                        val id = detail.uuid
                                        GameStats.firstPicClick1Id = id
                                        GameStats.storage.putString("pic_click_first_1_id", id)
                                        Analytics.logEvent("picture_life_click_1", bundle, AnalyticsBehavior.AppLifecycle)
                                    }
                                    2 -> {
                                        val id = detail.uuid
                                        GameStats.firstPicClick2Id = id
                                        GameStats.storage.putString("pic_click_first_2_id", id)
                                        Analytics.logEvent("picture_life_click_2", bundle, AnalyticsBehavior.AppLifecycle)
                                    }
                                    3 -> {
                                        val id = detail.uuid
                                        GameStats.firstPicClick3Id = id
                                        GameStats.storage.putString("pic_click_first_3_id", id)
                                        Analytics.logEvent("picture_life_click_3", bundle, AnalyticsBehavior.AppLifecycle)
                                    }
                                    4 -> {
                                        val id = detail.uuid
                                        GameStats.firstPicClick4Id = id
                                        GameStats.storage.putString("pic_click_first_4_id", id)
                                        Analytics.logEvent("picture_life_click_4", bundle, AnalyticsBehavior.AppLifecycle)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
}
