package board

/**
 * Time the app spends in the background, for the load timings: while one of the tracking flags is
 * set, each background span (MainActivity paused until resumed) is added to that flag's total.
 */
object BoardLayoutKt {

    /** Whether MainActivity is paused now. */
    @JvmField
    var isPaused: Boolean = false

    /** When MainActivity was last paused (ms), 0 when not paused. */
    @JvmField
    var pausedAt: Long = 0L

    @JvmField
    var trackingPrimary: Boolean = false

    @JvmField
    var trackingSecondary: Boolean = false

    @JvmField
    var trackingTertiary: Boolean = false

    @JvmField
    var trackingQuaternary: Boolean = false

    @JvmField
    var primaryDuration: Long = 0L

    @JvmField
    var secondaryDuration: Long = 0L

    @JvmField
    var tertiaryDuration: Long = 0L

    @JvmField
    var quaternaryDuration: Long = 0L
}
