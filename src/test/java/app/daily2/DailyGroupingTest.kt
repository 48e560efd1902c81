package app.daily2

import com.renleria.puzzle.bean.JigsawBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The daily tab's list: today's card first, then a month header before each month's pictures. */
class DailyGroupingTest {

    @Test
    fun firstPageGetsTodayCardAndMonthHeadersAndLaterPagesContinueTheMonth() {
        // Online dates (GMT seconds): 2 March, 1 March, 29 February 2024.
        val page = listOf(
            JigsawBean(id = 1, uuid = "a", onlineDate = 1709337600),
            JigsawBean(id = 2, uuid = "b", onlineDate = 1709251200),
            JigsawBean(id = 3, uuid = "c", onlineDate = 1709164800),
        )
        val list = dailyGrouper.groupByMonth(page, true)
        // Headers carry no picture (empty uuid).
        assertEquals(listOf("a", "", "b", "", "c"), list.map { it.uuid })
        assertTrue(list[0].isToday)
        assertEquals(listOf(2, 1), listOf(list[1], list[3]).map { it.month })
        assertTrue(list[1].isMonth && list[3].isMonth)

        // The next page (28 February) continues February: no second header.
        val more = dailyGrouper.groupByMonth(listOf(JigsawBean(id = 4, uuid = "d", onlineDate = 1709078400)), false)
        assertEquals(listOf("d"), more.map { it.uuid })
    }
}
