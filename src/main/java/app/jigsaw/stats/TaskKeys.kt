package app.jigsaw.stats

/** Tokens under which the play screen posts delayed tasks to, and cancels them from, AnalysisPlatform. */
object TaskKeys {
    /** The synced layout-area list. */
    val layoutList = Any()

    /** The synced bottom list. */
    val bottomList = Any()

    /** The save of a record when the play screen closes. */
    val saveRecord = Any()

    /** The list refresh that follows a released drag. */
    val dragPiece = Any()
}
