package app.session

import com.renleria.puzzle.data.model.JigsawDetail

/**
 * The puzzle being played and its session figures: playedTime is when play began, moved on by
 * each pause; resumeTime is when the current pause began (0 when none); progress is the progress
 * at the start; hintCount the hints used since.
 */
object PlaySessionStats {
    var detail: JigsawDetail? = null
    var playedTime = 0L
    var resumeTime = 0L
    var progress = 0
    var hintCount = 0
}
