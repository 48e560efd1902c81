package app.settings.condition

import app.compare.CompareType
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class ValueConditionTest {

    // A revenue rule's value condition with "equal" code 1 (RevenueManager.createConfig) passes
    // once the accumulated revenue reaches the threshold, and not before.
    @Test
    fun equalCodeOnePassesAtOrAboveThreshold() {
        val condition = ValueCondition(5.0, CompareType.fromCode(1))
        assertFalse(condition.passes(4.99))
        assertTrue(condition.passes(5.0))
        assertTrue(condition.passes(7.5))
    }
}
