/*
 * Finds where expected and actual differ by matching a common prefix from the front and a common
 * suffix from the back. DiffCompactor then brackets that span in each string for
 * FailureMessages.format.
 */
package comparison

import assertions.FailureMessages
import kotlin.math.min

/**
 * Assertion failure for two strings whose message brackets the part where they differ.
 */
class StringDiffFailure(
    message: String?,
    @JvmField val expected: String,
    @JvmField val actual: String
) : AssertionError(message) {

    /** Returns the failure message with the differing parts of [expected] and [actual] in brackets. */
    override val message: String
        get() {
            val compactor = DiffCompactor(expected, actual)
            val message = super.message
            if (expected != null && actual != null && expected != actual) {
                compactor.startIndex = 0
                val sharedPrefixEnd = min(expected.length, actual.length)
                // Example: for "abcX" and "abcY", startIndex stops at 3.
                while (compactor.startIndex < sharedPrefixEnd &&
                    expected[compactor.startIndex] == actual[compactor.startIndex]
                ) {
                    compactor.startIndex++
                }
                var expectedEnd = expected.length - 1
                var actualEnd = actual.length - 1
                // The suffix scan never goes below startIndex, so the prefix and suffix never
                // overlap. For "ab" and "aab", startIndex is 1 and the scan stops with expectedEnd
                // at 0.
                while (actualEnd >= compactor.startIndex && expectedEnd >= compactor.startIndex &&
                    expected[expectedEnd] == actual[actualEnd]
                ) {
                    actualEnd--
                    expectedEnd--
                }
                // endOffset is measured from the end of expected but applied to both strings,
                // which works because the shared suffix has the same length in each.
                compactor.endOffset = expected.length - expectedEnd
                return FailureMessages.format(
                    message,
                    compactor.formatSnippet(expected),
                    compactor.formatSnippet(actual)
                )
            }
            // Equal strings are passed through without brackets.
            return FailureMessages.format(message, expected, actual)
        }

    private companion object {
        private const val serialVersionUID = 1L
    }
}
