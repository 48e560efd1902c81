package app.revenue

import com.google.firebase.analytics.FirebaseAnalytics
import com.renleria.puzzle.Application
import com.renleria.puzzle.bean.revenue.RevenueCondition
import com.renleria.puzzle.bean.revenue.RevenueConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RevenueRuleTest {

    private fun rule(key: String, behavior: Int) =
        RevenueRule(RevenueConfig(key, behavior, 1, arrayListOf(RevenueCondition(1, 0.05, 1))))

    private fun sent(key: String) = FirebaseAnalytics.events.count { it == key }

    // Ad revenue adds up until it reaches the threshold; then the rule's event goes to its
    // platform (Firebase) with the total, and the count starts again from zero.
    @Test
    fun revenueAddsUpToTheThresholdThenReportsAndStartsAgain() {
        val rule = rule("rev_total", 0)
        repeat(2) { rule.reportRevenue("unit", "net", "INTER", 0.02) }
        assertEquals(0, sent("rev_total"))
        rule.reportRevenue("unit", "net", "INTER", 0.02)
        assertEquals(1, sent("rev_total"))
        rule.reportRevenue("unit", "net", "INTER", 0.02)
        assertEquals(1, sent("rev_total"))
    }

    // A behaviour-1 rule, once reported, reports every later ad without its conditions; a rule
    // whose platform code is unknown (or "all") is disabled.
    @Test
    fun behaviourOneKeepsReportingAndUnknownPlatformsAreDisabled() {
        val rule = rule("rev_after_first", 1)
        rule.reportRevenue("unit", "net", "REWARD", 0.06)
        rule.reportRevenue("unit", "net", "REWARD", 0.001)
        assertEquals(2, sent("rev_after_first"))
        assertTrue(RevenueRule(RevenueConfig("rev_all", 0, 0, arrayListOf(RevenueCondition(1, 0.05, 1)))).disabled)
        assertTrue(RevenueRule(RevenueConfig("rev_bad", 0, 1, arrayListOf(RevenueCondition(99, 0.05, 1)))).disabled)
    }
}
