package app.jigsaw.stats

/** Tokens under which delayed tasks are posted to and cancelled from AnalysisPlatform. */
object SoundIds {
    val tipSound = Any()
    val unlock = Any()
}
