/*
 * Loads the puzzle for the view model's detail in one suspend pass. It resolves the stored image,
 * finds the level that matches the grid, and builds the pieces on the IO dispatcher. The result
 * then goes to finishLoading, or an error event is raised. GameStats records the load start and
 * end times around the whole pass.
 */
package app.jigsaw.detail

import app.event.ErrorEvent
import app.jigsaw.stats.GameStats
import jigsaw.loader.JigsawStorage
import jigsaw.loader.PieceLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 加载拼图数据
 */
suspend fun loadPuzzleCoroutine(viewModel: PictureGameViewModel) {
    GameStats.loadStartTime = System.currentTimeMillis()
    val imagePath =
            JigsawStorage.resolveResource(
                    viewModel.detail.uuid,
                    viewModel.detail.bean.srcUrl
            )
    val fileTag = viewModel.detail.uuid
    val gridSize = viewModel.grid
    val rows = gridSize.rows
    val pinEdges = GameStats.isGuideEnabled()
    val puzzle =
            if (!imagePath.isNullOrEmpty()) {
                val level =
                        JigsawStorage.levels.find {
                            it.cols == gridSize.cols && it.rows == rows
                        }
                if (level != null) {
                    // PieceLoader runs as the block of withContext, so the work happens off the
                    // caller's dispatcher and its return value becomes puzzle.
                    withContext(
                            Dispatchers.IO,
                            PieceLoader(imagePath, level, fileTag, gridSize.cols, rows, pinEdges)
                    )
                } else {
                    null
                }
            } else {
                null
            }
    if (puzzle == null) {
        viewModel.sendEvent(ErrorEvent(26))
        GameStats.reportEvent(viewModel.detail, "parseError")
    } else {
        viewModel.finishLoading(puzzle)
    }
    // When timing is on, adds the gap since pauseStartTime, clamped at zero. For example,
    // pauseStartTime 1000 and now 4000 add 3000.
    if (GameStats.timingEnabled && GameStats.pauseStartTime != 0L) {
        GameStats.accumulatedTime +=
                (System.currentTimeMillis() - GameStats.pauseStartTime).coerceAtLeast(0L)
    }
    // Set after either branch, so it marks the end of success and failure alike.
    GameStats.loadEndTime = System.currentTimeMillis()
}
