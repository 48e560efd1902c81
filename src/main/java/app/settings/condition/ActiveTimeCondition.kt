/*
 * Compares the current clock time in whole minutes against a fixed minute count; the value passed
 * to check is not used.
 */
package app.settings.condition

import app.compare.CompareType
import app.stats.Clock

class ActiveTimeCondition(
    private val minutes: Long,
    private val equals: CompareType,
) : ConditionCheck() {

    override fun check(value: Double): Boolean {
        // Integer division truncates, so 125000 ms gives 2 minutes.
        val currentMinutes = Clock.getTimeMillis() / 1000 / 60
        return when (equals) {
            CompareType.EQ -> currentMinutes == minutes
            CompareType.GT -> currentMinutes > minutes
            CompareType.LT -> currentMinutes < minutes
        }
    }
}
