/*
 * Turns a page of jigsaws into a flat list with a header item before each month's entries,
 * optionally led by a today item. Grouping counters are static on DailyDetail, so a call without
 * todayFirst continues the previous call's months and numbering.
 */
package app.jigsaw.mapper

import app.db.JigsawRepository
import com.renleria.puzzle.bean.JigsawBean
import com.renleria.puzzle.data.db.entity.JigsawAttr
import com.renleria.puzzle.data.model.DailyDetail
import java.util.Calendar
import java.util.TimeZone

/**
 * Groups [JigsawBean] lists into a sectioned list of [DailyDetail] items
 * organized by month.
 *
 * Reads and updates [DailyDetail]'s static grouping state (monthIndex, dayIndex,
 * lastMonth) under a lock.
 */
internal class DailyGrouper {

    @Synchronized
    fun groupByMonth(
        list: List<JigsawBean>,
        todayFirst: Boolean,
    ): ArrayList<DailyDetail> {
        // For a fresh list, forget the last month and restart header numbering at 0; dayIndex
        // resets only on a month change.
        if (todayFirst) {
            DailyDetail.lastMonth = -1
            DailyDetail.monthIndex = 0
        }

        val result = ArrayList<DailyDetail>()
        // onlineDate is in seconds, and a null date falls back to DailyDetail.today.
        val calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT"))

        list.forEachIndexed { i, rss ->
            calendar.timeInMillis = (rss.onlineDate ?: DailyDetail.today) * 1000
            val year = calendar[Calendar.YEAR]
            val month = calendar[Calendar.MONTH]
            val day = calendar[Calendar.DAY_OF_MONTH]

            val attr = JigsawRepository.getAttr(rss.uuid)
            // The today item sits outside any month group and leaves lastMonth unchanged.
            if (todayFirst && i == 0) {
                val todayItem = DailyDetail(rss.uuid, rss, rss.id, rss.categoryNames ?: "", attr)
                todayItem.year = year
                todayItem.month = month
                todayItem.day = day
                todayItem.isMonth = false
                todayItem.isToday = true
                todayItem.position = 0
                result.add(todayItem)
            } else {
                // Only the month is compared. For example, todayFirst with Mar, Mar, Feb gives:
                // today item, Mar header (position 0), item, Feb header (position 1), item.
                if (month != DailyDetail.lastMonth) {
                    DailyDetail.lastMonth = month
                    DailyDetail.dayIndex = 0
                    val empty = JigsawBean()
                    val monthItem = DailyDetail(
                        "",
                        empty,
                        rss.id,
                        rss.categoryNames ?: "",
                        JigsawAttr()
                    )
                    monthItem.year = year
                    monthItem.month = month
                    monthItem.day = day
                    monthItem.isMonth = true
                    monthItem.isToday = false
                    monthItem.position = DailyDetail.monthIndex++
                    result.add(monthItem)
                }
                val item = DailyDetail(rss.uuid, rss, rss.id, rss.categoryNames ?: "", attr)
                item.year = year
                item.month = month
                item.day = day
                item.isMonth = false
                item.isToday = false
                // This is the index in the input list, not in result, which also holds headers.
                item.position = i
                // Counts from 0 within the current month.
                item.dayInMonthIndex = DailyDetail.dayIndex++
                result.add(item)
            }
        }

        return result
    }
}
