/*
 * Sends each ad revenue event to analytics once as a raw amount, then passes it to every
 * registered RevenueRule, which may hold it or report it. The rules are built once, when the
 * object initializes, from the lazily loaded configs.
 */
package app.revenue

import app.analytics2.Analytics
import app.analytics2.AnalyticsBehavior
import app.revenue.type.Platform
import com.renleria.puzzle.bean.revenue.RevenueCondition
import com.renleria.puzzle.bean.revenue.RevenueConfig

object RevenueManager {

    val configs = lazy {
        foo.config.revenue(emptyList())
    }

    /**
     * The also block receives the new map as it, so registerRule fills it in config order, and
     * reading configs.value here loads the configs at that point.
     */
    private val rules = LinkedHashMap<String, RevenueRule>().also {
        configs.value.forEach { config ->
            registerRule(it, config)
        }
    }

    fun reportRevenue(adSource: String?, adUnit: String?, type: String, revenue: Double) {
        try {
            Analytics.getService()?.revenue(0, null, adSource, adUnit, revenue, type, AnalyticsBehavior.EveryTime)
        } catch (e: Throwable) {

        }
        // The rules run under the map's lock, so concurrent callers reach them one at a time.
        synchronized(rules) {
            rules.values.forEach {
                it.reportRevenue(adSource, adUnit, type, revenue)
            }
        }
    }

    fun createConfig(key: String?, price: Double) = RevenueConfig(
        key, 0, 1, ArrayList<RevenueCondition>().apply {
            add(RevenueCondition(1, price, 1))
        }
    )

    private fun registerRule(rules: MutableMap<String, RevenueRule>, revenueConfig: RevenueConfig) {
        val rule = RevenueRule(revenueConfig)
        if (revenueConfig.key.isNullOrBlank()
            || revenueConfig.conditions.isNullOrEmpty() || rule.disabled
        )
            return

        var shouldAdd = true

        // only one Facebook rule is kept
        if (rule.platform == Platform.Facebook) {
            shouldAdd = rules.values.any {
                it.platform == Platform.Facebook
            }.not()
        }

        if (shouldAdd) {
            // A later rule with the same key and platform label replaces the earlier one.
            rules[rule.getReportKey()] = rule
        }
    }
}
