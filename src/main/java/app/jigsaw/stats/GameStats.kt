/*
 * Keeps lifetime and per-day counters of pictures clicked, opened and finished, each cached in a
 * field and written to the common store whenever it changes. Numeric fields start at -1 to mean
 * "not read yet". The getters load the stored value on first use, and the on* handlers increment
 * through them, so the handlers may run in any order after process start. Daily counters restart
 * at 1 when the stored time of the day's first event is unset or is not today. Finishing a picture
 * also posts an ad event and logs milestone analytics gated by AppContextHolder's day-window
 * flags, while the pause, resume and close methods turn PlaySessionStats into a per-puzzle play
 * duration.
 */
package app.jigsaw.stats

import android.os.Bundle
import app.analytics2.Analytics
import app.analytics2.AnalyticsBehavior
import app.firestore.AppContextHolder
import app.db.JigsawRepository
import app.session.PlaySessionStats
import com.renleria.puzzle.data.model.JigsawDetail
import eventbus.AdEventBus
import wnke.AdType2
import app.storage.CommonCategory
import time.DayUtils

/**
 * 游戏统计管理类
 */
object GameStats {

    /**
     * Resolved on first access, so nothing is read from the common store until a counter needs it.
     */
    val storage by lazy { CommonCategory.COMMON }

    var guideDismissed: Boolean? = null
    var guideCache: Boolean? = null

    /**
     * These are the stored ids that the first-four click count compares against. Null means not
     * read, and a null field is read from storage again on each click, so a key with nothing
     * stored is re-read every time.
     */
    var firstPicClick1Id: String? = null
    var firstPicClick2Id: String? = null
    var firstPicClick3Id: String? = null
    var firstPicClick4Id: String? = null

    /**
     * Reads the guide flag once per process, defaulting to true. If the drag-to-bottom flag is
     * set, the guide is forced off, and false is also stored when the guide had been on. Example:
     * stored guide true and drag-bottom true returns false and stores false.
     */
    fun isGuideEnabled(): Boolean {
        if (guideEnabled == null) {
            guideEnabled = storage.getBoolean("game_guide_enable", true)
            if (dragBottomEnabled == null) {
                dragBottomEnabled = storage.getBoolean("picture_piece_drag_bottom", false)
            }
            if (dragBottomEnabled == true) {
                if (guideEnabled == true) {
                    guideEnabled = false
                    storage.putBoolean("game_guide_enable", false)
                }
                guideEnabled = false
            }
        }
        return guideEnabled == true
    }

    /**
     * Null until isGuideEnabled first runs; after that the cached value is returned without
     * reading storage.
     */
    var guideEnabled: Boolean? = null

    var dragHintCache: Boolean? = null

    /**
     * Null until isGuideEnabled needs it; it is read only while guideEnabled is still null.
     */
    var dragBottomEnabled: Boolean? = null

    /**
     * -1 means not yet read from storage; a stored value of 0 or less means no click has been
     * timed yet.
     */
    var firstPicClickTime: Long = -1L

    /**
     * Today's click count, where -1 means not yet read; it only applies while firstPicClickTime
     * falls on today.
     */
    @JvmField
    var todayPicClickCount = -1

    /**
     * Same sentinel rules as firstPicClickTime, applied to the day's first opened picture.
     */
    var firstPicOpenedTime: Long = -1L

    /**
     * Today's opened-picture count, reset to 1 on the first open of a new day; -1 means not yet
     * read.
     */
    var todayPicPlayCount = -1

    /** 玩家当天第一次成功完成拼图的时间戳（毫秒）。 */
    var firstPicFinishedTime: Long = -1L

    /** 玩家当天累计成功拼图次数。 */
    var todayPicFinishedCount = -1

    /** 点击第1,2,3,4张图片数量 */
    @JvmField
    var firstFourClickCount: Int = -1


    /** 玩家累计成功拼图次数。 */
    @JvmField
    var finishedPicCount = -1


    /** 玩家累计点击图片次数。 */
    @JvmField
    var picClickCount = -1

    /**
     * Lifetime opened count, read lazily from "game_pic_opened". It also backs playedCount and
     * seeds picClickCount while that is still 0.
     */
    @JvmField
    var picOpenedCount = -1


    /**
     * Adds one to the lifetime click count and may count the picture toward the first-four total.
     * It then updates the day's first click time and the day's click count.
     */
    fun onPicClicked(detail: JigsawDetail) {
        // 安全地获取当前状态，如果没有初始化就默认为0
        picClickCount = getPicClickCount() + 1

        // 保存到存储
        storage.putInt("game_pic_click", picClickCount)

        // The first-four total is raised only while it is at most 4, and only when the clicked
        // uuid matches none of the four stored ids. Each id is loaded just before its comparison,
        // so later ids are not read once an earlier one matches.
        if (getFirstFourClickCount() <= 4) {
            if (firstPicClick1Id == null) {
                firstPicClick1Id =
                    storage.getString("pic_click_first_1_id", null)
            }
            if (firstPicClick1Id != detail.uuid) {
                if (firstPicClick2Id == null) {
                    firstPicClick2Id =
                        storage.getString("pic_click_first_2_id", null)
                }
                if (firstPicClick2Id != detail.uuid) {
                    if (firstPicClick3Id == null) {
                        firstPicClick3Id =
                            storage.getString("pic_click_first_3_id", null)
                    }
                    if (firstPicClick3Id != detail.uuid) {
                        if (firstPicClick4Id == null) {
                            firstPicClick4Id =
                                storage.getString("pic_click_first_4_id", null)
                        }
                        if (firstPicClick4Id != detail.uuid) {
                            // 点击的图片既不是第1次，也不是第2次，也不是第3次，也不是第4次
                            firstFourClickCount = getFirstFourClickCount() + 1

                            // 保存到存储
                            storage.putInt(
                                "pic_click_first_4_count",
                                firstFourClickCount
                            )
                        }
                    }
                }
            }
        }

        if (firstPicClickTime == -1L) {
            firstPicClickTime = storage.getLong("today_first_pic_click_time", 0L)
        }
        // Example: a stored time from yesterday takes the second branch, which stores now and sets
        // the count to 1; a second click on the same day takes the third branch and stores 2.
        if (firstPicClickTime <= 0L) {
            // 首次记录首次点击时间与当天点击数
            firstPicClickTime = System.currentTimeMillis()
            storage.putLong("today_first_pic_click_time", firstPicClickTime)
            todayPicClickCount = 1
            storage.putInt("today_pic_click_count", todayPicClickCount)
        } else if (!DayUtils.isToday(firstPicClickTime)) {
            // 进入新的自然日，重置首轮与计数
            firstPicClickTime = System.currentTimeMillis()
            storage.putLong("today_first_pic_click_time", firstPicClickTime)
            todayPicClickCount = 1
            storage.putInt("today_pic_click_count", todayPicClickCount)
        } else {
            // 同一天内，当前点击数+1（懒加载）
            todayPicClickCount = getTodayPicClickCount() + 1
            storage.putInt("today_pic_click_count", todayPicClickCount)
        }
    }

    /**
     * Counts an open in both the lifetime and daily totals. OpenPic is posted after the lifetime
     * count is updated, so getPicOpenedCount already returns the new total when the event goes
     * out.
     */
    fun onPicOpened() {
        picOpenedCount = getPicOpenedCount() + 1
        storage.putInt("game_pic_opened", picOpenedCount)

        AdEventBus.post(AdType2.OpenPic)

        if (firstPicOpenedTime == -1L) {
            firstPicOpenedTime = storage.getLong("today_first_pic_opened_time", 0L)
        }
        if (firstPicOpenedTime <= 0L) {
            firstPicOpenedTime = System.currentTimeMillis()
            storage.putLong("today_first_pic_opened_time", firstPicOpenedTime)
            todayPicPlayCount = 1
            storage.putInt("today_pic_play_count", todayPicPlayCount)
        } else if (!DayUtils.isToday(firstPicOpenedTime)) {
            firstPicOpenedTime = System.currentTimeMillis()
            storage.putLong("today_first_pic_opened_time", firstPicOpenedTime)
            todayPicPlayCount = 1
            storage.putInt("today_pic_play_count", todayPicPlayCount)
        } else {
            // Same lazy read as getTodayPicClickCount, done inline; without it the -1 sentinel
            // would be incremented to 0.
            if (todayPicPlayCount == -1) {
                todayPicPlayCount = storage.getInt("today_pic_play_count", 0)
            }
            todayPicPlayCount += 1
            storage.putInt("today_pic_play_count", todayPicPlayCount)
        }
    }

    /**
     * Counts a finish in both totals and posts CompletePic. It then logs analytics from the new
     * lifetime total, so each milestone fires on the finish that reaches it.
     */
    fun onPicFinished() {
        // 累加成功拼图次数
        finishedPicCount = getFinishedPicCount() + 1
        storage.putInt("game_finished_pic_count", finishedPicCount)

        if (firstPicFinishedTime == -1L) {
            firstPicFinishedTime = storage.getLong("today_first_pic_finished_time", 0L)
        }
        if (firstPicFinishedTime <= 0L) {
            firstPicFinishedTime = System.currentTimeMillis()
            storage.putLong("today_first_pic_finished_time", firstPicFinishedTime)
            todayPicFinishedCount = 1
            storage.putInt("today_pic_finished_count", todayPicFinishedCount)
        } else if (!DayUtils.isToday(firstPicFinishedTime)) {
            firstPicFinishedTime = System.currentTimeMillis()
            storage.putLong("today_first_pic_finished_time", firstPicFinishedTime)
            todayPicFinishedCount = 1
            storage.putInt("today_pic_finished_count", todayPicFinishedCount)
        } else {
            if (todayPicFinishedCount == -1) {
                todayPicFinishedCount = storage.getInt("today_pic_finished_count", 0)
            }
            todayPicFinishedCount += 1
            storage.putInt("today_pic_finished_count", todayPicFinishedCount)
        }

        /** 广告 */
        AdEventBus.post(AdType2.CompletePic)


        /**活动上报 */
        val count = getFinishedPicCount()
        // At a total of 3 within the first day, this event and day1_completion_3pic both fire.
        if (count == 3) {
            // Example: the third finish inside the one-day window logs this event, while a third
            // finish after that window logs nothing here.
            if (AppContextHolder.withinOneDay) {
                Analytics.logEvent("activity_24h_completion_3pic", AnalyticsBehavior.AppLifecycle)
            }
        } else if (count == 8) {
            if (AppContextHolder.withinThreeDays) {
                Analytics.logEvent("activity_72h_completion_8pic", AnalyticsBehavior.AppLifecycle)
            }
        }

        // The day-one and day-two checks are independent, so a count of 5 or 7 logs both a day1
        // and a day2 event when both flags hold. Counts of 6, 8 and 9 log nothing in either block.
        if (AppContextHolder.withinOneDay) {
            when (count) {
                1 -> Analytics.logEvent("day1_completion_1pic", AnalyticsBehavior.AppLifecycle)
                2 -> Analytics.logEvent("day1_completion_2pic", AnalyticsBehavior.AppLifecycle)
                3 -> Analytics.logEvent("day1_completion_3pic", AnalyticsBehavior.AppLifecycle)
                4 -> Analytics.logEvent("day1_completion_4pic", AnalyticsBehavior.AppLifecycle)
                5 -> Analytics.logEvent("day1_completion_5pic", AnalyticsBehavior.AppLifecycle)
                7 -> Analytics.logEvent("day1_completion_7pic", AnalyticsBehavior.AppLifecycle)
                10 -> Analytics.logEvent("day1_completion_10pic", AnalyticsBehavior.AppLifecycle)
            }
        }
        if (AppContextHolder.withinTwoDays) {
            when (count) {
                5 -> Analytics.logEvent("day2_cumulative_completion_5pic", AnalyticsBehavior.AppLifecycle)
                7 -> Analytics.logEvent("day2_cumulative_completion_7pic", AnalyticsBehavior.AppLifecycle)
            }
        }


    }

    /**
     * 获取累计成功完成的拼图数量。
     */
    fun getFinishedPicCount(): Int {
        // An absent key reads as 0, so the first finish ever brings the total to 1.
        if (finishedPicCount == -1) {
            finishedPicCount = storage.getInt("game_finished_pic_count", 0)
        }
        return finishedPicCount
    }

    /**
     * 获取累计点击的图片数量。
     */
    fun getPicClickCount(): Int {
        if (picClickCount == -1) {
            picClickCount = storage.getInt("game_pic_click", 0)
        }
        // Backfills the click total from the open total when no click was counted but opens were,
        // and stores the result. Example: 0 clicks and 5 opens returns 5, so the next onPicClicked
        // stores 6.
        if (picClickCount == 0 && getPicOpenedCount() > 0) {
            picClickCount = getPicOpenedCount()
            storage.putInt("game_pic_click", picClickCount)
        }
        return picClickCount
    }

    /**
     * 获取累计点开的图片数量。
     */
    fun getPicOpenedCount(): Int {
        if (picOpenedCount == -1) {
            picOpenedCount = storage.getInt("game_pic_opened", 0)
        }
        return picOpenedCount
    }

    /** Pictures played so far (opened), as the interstitial rule counts them. */
    fun playedCount(): Int = getPicOpenedCount()

    /**
     * 获取当天点击图片数量
     * 懒加载方式，只在首次访问时从存储读取
     */
    fun getTodayPicClickCount(): Int {
        if (todayPicClickCount == -1) {
            todayPicClickCount = storage.getInt("today_pic_click_count", 0)
        }
        return todayPicClickCount
    }

    /**
     * 获取点击第1,2,3,4张图片数量
     */
    fun getFirstFourClickCount(): Int {
        // An absent key reads as 0, which lets the at-most-4 check in onPicClicked pass at first.
        if (firstFourClickCount == -1) {
            firstFourClickCount = storage
                .getInt("pic_click_first_4_count", 0)
        }
        return firstFourClickCount
    }

    /** A pause of play: the pause starts now (PlaySessionStats.resumeTime). */
    fun pausePlayTime() {
        // The field named resumeTime holds the pause start here. A second call before
        // resumePlayTime moves that start to now, so only the time since the latest call is
        // deducted.
        PlaySessionStats.resumeTime = System.currentTimeMillis()
    }

    /** The end of a pause: its length moves the session's start on, so it is not counted as play. */
    fun resumePlayTime() {
        // A zero resumeTime means no pause is open, so a resume without a pause adds nothing.
        // Clamping at 0 keeps a clock that stepped back from moving the start earlier. Example:
        // playedTime 10_000, paused at 20_000 and resumed at 25_000, gives playedTime 15_000.
        if (PlaySessionStats.resumeTime > 0L) {
            PlaySessionStats.playedTime += (System.currentTimeMillis() - PlaySessionStats.resumeTime).coerceAtLeast(0L)
        }
        // Cleared so that a second resume cannot add the same pause twice.
        PlaySessionStats.resumeTime = 0L
    }

    /**
     * The end of a play session: the time played on the session's puzzle (less its pauses, and
     * less a pause still running) is added to the puzzle's stored duration, and the session ends.
     */
    fun onPicClosed() {
        // With no session puzzle the call does nothing, and clearing detail at the end makes a
        // repeated call a no-op.
        val detail = PlaySessionStats.detail ?: return
        // While still paused, the session ends at the pause start, so the open pause is not
        // counted. Continuing the example, closing at 40_000 adds 25_000 ms, and closing while
        // paused since 30_000 adds 15_000 ms.
        val end = if (PlaySessionStats.resumeTime > 0L) PlaySessionStats.resumeTime else System.currentTimeMillis()
        detail.attr.accDuration((end - PlaySessionStats.playedTime).coerceAtLeast(0L))
        JigsawRepository.saveAttr(detail.attr)
        PlaySessionStats.detail = null
    }

    /** Puzzle load timing: when loading began and ended, in ms (0 = not yet). */
    var loadStartTime = 0L
    var loadEndTime = 0L

    /** When a pause during loading began (0 = none), and the paused time added up so far. */
    var pauseStartTime = 0L
    var accumulatedTime = 0L

    /** Whether pauses during loading are timed. */
    var timingEnabled = true

    /** Logs [name] for the puzzle [detail] (its id goes with the event). */
    fun reportEvent(detail: JigsawDetail, name: String) {
        // The puzzle's uuid travels in the event bundle under the key "id", with EveryTime rather
        // than the AppLifecycle behavior used for milestones.
        Analytics.logEvent(name, Bundle().apply { putString("id", detail.uuid) }, AnalyticsBehavior.EveryTime)
    }
}
