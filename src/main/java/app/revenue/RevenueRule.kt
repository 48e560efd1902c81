/*
 * Turns one RevenueConfig into a list of revenue conditions and a target platform. On each report
 * it adds the revenue to a persisted running total and sends that total to analytics once all
 * conditions pass. The total is kept in the ad stats store under the config key plus the platform
 * label, and it is reset to zero after sending. Behavior 1 also records a reported flag, so later
 * events skip the condition check.
 */
package app.revenue

import ads.stats.AdEventStats
import app.analytics2.Analytics
import app.analytics2.AnalyticsBehavior
import app.compare.CompareType
import app.revenue.type.Platform
import app.settings.condition.ActiveTimeCondition
import app.settings.condition.ConditionCheck
import app.settings.condition.TypedCondition
import app.settings.condition.ValueCondition
import com.renleria.puzzle.bean.revenue.RevenueConfig

class RevenueRule(val revenueConfig: RevenueConfig) {

    val platform: Platform
    val conditions = ArrayList<ConditionCheck>()
    var disabled = false

    init {
        // return@loop leaves this run block, so the first unknown action stops parsing, and a null
        // condition list leaves conditions empty.
        run loop@{
            revenueConfig.conditions?.filterNotNull()?.forEach {
                val condition = when (it.action) {
                    1 -> ValueCondition(it.value, CompareType.fromCode(it.equal))
                    2 -> TypedCondition(it.value.toInt(), CompareType.fromCode(it.equal), 3)
                    3 -> TypedCondition(it.value.toInt(), CompareType.fromCode(it.equal), 0)
                    4 -> TypedCondition(it.value.toInt(), CompareType.fromCode(it.equal), 5)
                    5 -> TypedCondition(it.value.toInt(), CompareType.fromCode(it.equal), 4)
                    6 -> TypedCondition(it.value.toInt(), CompareType.fromCode(it.equal), 2)
                    7 -> TypedCondition(it.value.toInt(), CompareType.fromCode(it.equal), 1)
                    8 -> ActiveTimeCondition(it.value.toLong(), CompareType.fromCode(it.equal))
                    else -> null
                }
                if (condition == null) {
                    // an unknown action drops all conditions and disables the rule
                    it.toString()
                    conditions.clear()
                    disabled = true
                    return@loop
                } else
                    conditions.add(condition)
            }
        }

        // Code 0 and any unknown code both end as All with the rule disabled, so only Firebase,
        // Facebook and AppsFlyer rules stay enabled.
        platform = when (revenueConfig.platform) {
            1 -> Platform.Firebase
            2 -> Platform.Facebook
            3 -> Platform.AppsFlyer
            0 -> Platform.All
            else -> null
        } ?: Platform.All.also {
            disabled = true
        }
        if (disabled || platform == Platform.All)
            disabled = true
    }

    fun getReportKey(): String {
        return revenueConfig.key + platform.label
    }

    fun reportRevenue(adSource: String?, adUnit: String?, type: String, revenue: Double) {
        var reportRevenue = revenue
        val reportKey = getReportKey()
        val persistentStatsStore = AdEventStats.getStatsStore()
        // Example: with 0.3 stored and revenue 0.2, the conditions are checked against 0.5. An
        // empty condition list always passes.
        reportRevenue += persistentStatsStore.store.decodeDouble(reportKey)
        // a behavior-1 rule that has already been reported skips the conditions
        val shouldReport = (revenueConfig.behavior == 1
                && persistentStatsStore.getBoolean(reportKey + "_reported", false))
                || conditions.all {
            it.passes(reportRevenue)
        }

        // When the conditions fail, the grown total is stored, so the next event adds to it.
        if (!shouldReport) {
            persistentStatsStore.store.encode(reportKey, reportRevenue)
            return
        }
        // analytics platform flags, chosen by the platform's declaration order
        val platformConfig = when (platform.ordinal) {
            0 -> 0
            1 -> 4
            2 -> 16
            else -> 2
        }
        // Analytics errors are swallowed, so the stored total is still reset afterwards.
        try {
            Analytics.getService()?.revenue(
                platformConfig,
                revenueConfig.key,
                adSource, adUnit, reportRevenue, type, AnalyticsBehavior.EveryTime
            )
        } catch (e: Throwable) {

        }

        persistentStatsStore.store.encode(reportKey, 0.0)
        if (revenueConfig.behavior == 1) {
            persistentStatsStore.putBoolean(reportKey + "_reported", true)
        }
    }
}
