package filters

import filter.Easing2

/** The histogram filters there are. */
object HistogramFilters {
    /** Checks every time. */
    val defaultFilter: Easing2 = Easing2 { true }
}
