package app.jigsaw.intent

import app.mvi.ViewState
import com.facebook.appevents.v1e2ps
import jigsaw.loader.GridSize

/** The level-select view model's only state: it keeps nothing beyond its detail. */
object InitialPuzzleState : ViewState

/**
 * Start asked on the level-select screen: [previous] is the level the puzzle was saved at (null
 * when it has none), [current] the level chosen on the wheel.
 */
class ProgressUpdate(val previous: GridSize?, val current: GridSize) : v1e2ps()

/** Fetch the puzzle's source image ahead of play, unless it is stored already. */
object DownloadRequest : v1e2ps()

/** The wheel settled on [rowCol]. */
class ItemHolder(val rowCol: GridSize) : v1e2ps()

/**
 * Event sent instead of opening play when the puzzle is finished or another level than the saved
 * one is chosen: the screen asks before starting over.
 */
object PuzzleFinished
