/*
 * Logs a picture_select_page analytics event describing the tapped jigsaw detail, then plays the
 * Wheel sound and shows the guide. The event is built and sent before the sound or the guide runs,
 * and a null guide skips only the show step.
 */
package app.jigsaw.action

import android.os.Bundle
import app.analytics2.Analytics
import app.guide.ui2.GuideController
import app.jigsaw.mapper.DetailSource
import app.jigsaw.stats.GameStats
import app.sound.SoundResource
import app.sound.SoundPlayer
import com.renleria.puzzle.data.model.CollectionDetail
import com.renleria.puzzle.data.model.JigsawDetail

/**
 * 上报 picture_select_page 埋点，播放 Wheel 音效，然后通知 [guide]。
 *
 * 上报参数：
 *  - specific_type: 图片类型 normal / ad_reward (String)
 *  - thumb_type: 图片来源 normal / collection (String)
 *  - collection_type: 当详情来源为合集时的合集名称 (String，仅 source == Collection 时上报)
 */
internal fun buttonContentLambda(detail: JigsawDetail, guide: GuideController?) {
    Analytics.logEventWithData(Bundle().apply {
        putString("id", detail.uuid)
        putString("reason", detail.source.value)
        putInt("location", detail.location)
        putString("all_category_type", detail.bean.categoryNames)
        putString("sorting_type", detail.category)
        // The count is read from GameStats at the moment of logging, so it reflects today's clicks
        // as recorded so far.
        putInt("img_number", GameStats.getTodayPicClickCount())
        // 图片类型：普通图片 / 广告激励图
        putString(
            "specific_type",
            if (detail.bean.unlockType == 2) "ad_reward" else "normal"
        )
        // 图片来源：普通渠道 / 合集渠道
        putString(
            "thumb_type",
            if (detail.source == DetailSource.CollectionList) "collection" else "normal"
        )
        // 当详情来源为合集时，携带合集名称
        if (detail.source == DetailSource.Collection) {
            // A Collection-sourced detail that is not a CollectionDetail still sends this key,
            // with an empty string.
            putString(
                "collection_type",
                if (detail is CollectionDetail) detail.collectionName else ""
            )
        }
    }, "picture_select_page")

    // The sound plays whether or not a guide exists.
    SoundPlayer.play(SoundResource.Wheel)
    guide?.show()
}
