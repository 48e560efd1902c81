package app.settings.condition

import app.compare.CompareType

/**
 * Comparison condition evaluated against a numeric value. [CompareType.EQ]
 * accepts any value at or above the threshold.
 */
class ValueCondition(
    private val threshold: Double,
    private val equals: CompareType,
) : ConditionCheck() {

    /**
     * EQ is inclusive, so a threshold of 5.0 passes 5.0 and 7.5, while LT rejects 5.0.
     */
    override fun check(value: Double): Boolean = when (equals) {
        CompareType.EQ -> value >= threshold
        CompareType.GT -> value > threshold
        CompareType.LT -> value < threshold
    }
}
