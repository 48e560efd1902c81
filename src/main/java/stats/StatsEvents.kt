package stats

/** Tokens under which delayed tasks are posted to app.sound.AnalysisPlatform, so they can be replaced or cancelled. */
object StatsEvents {
    // The hint's pending task after it is hidden
    @JvmField
    val HINT_HIDE = Any()
}
