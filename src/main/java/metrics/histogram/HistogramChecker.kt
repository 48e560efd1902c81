package metrics.histogram

import filter.Easing2
import filters.HistogramFilters

/**
 * Checks a histogram name, and its prefixed variant when a prefix is given,
 * whenever the filter asks for it.
 */
class HistogramChecker {
    fun checkHistogram(histogramName: String, value: Long, prefix: String? = null, unit: String?, filter: Easing2 = HistogramFilters.defaultFilter) {
        // Each call to shouldCheck() is separate, so the plain and prefixed names are sampled
        // independently.
        if (filter.shouldCheck()) checkName(histogramName)

        if (prefix != null) {
            val prefixedHistogramName = "${prefix}.${histogramName}"
            if (filter.shouldCheck()) checkName(prefixedHistogramName)
        }
    }

    // Accepts any histogram name.
    private fun checkName(histogramName: String) {}
}
