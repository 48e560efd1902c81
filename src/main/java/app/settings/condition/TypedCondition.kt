/*
 * Reads the stat chosen by type and compares it with the fixed Int threshold; the Double passed to
 * check is not used.
 */
package app.settings.condition

import app.compare.CompareType
import app.jigsaw.stats.GameStats
import app.info.RuntimeState
import ads.stats.AdEventStats
import app.usage.UsageStats

class TypedCondition(
    private val value: Int,
    private val equals: CompareType,
    private val type: Int,
) : ConditionCheck() {

    override fun check(value: Double): Boolean {
        // Types 0 to 4 pick a game or ad counter; any other type, even a negative one, reads
        // UsageStats.count().
        val target = when (type) {
            0 -> GameStats.getFinishedPicCount()
            1 -> RuntimeState.getRunningInfo().daysSinceInstall()
            2 -> AdEventStats.getInterstitialAdCount()
            3 -> GameStats.getPicOpenedCount()
            4 -> AdEventStats.getRewardAdsCount()
            else -> UsageStats.count()
        }

        return compare(target)
    }

    /**
     * Uses the Int threshold field, so GT with a threshold of 3 passes for a count of 4.
     */
    private fun compare(target: Int): Boolean {
        return when (equals) {
            CompareType.EQ -> target == value
            CompareType.GT -> target > value
            CompareType.LT -> target < value
        }
    }
}
