package app.jigsaw.action

import app.contract.UiIntent
import app.dispatch.DispatcherPool
import app.jigsaw.detail.PictureGameViewModel
import jigsaw.loader.GridSize
import jigsaw.loader.JigsawStorage
import app.jigsaw.intent.DownloadRequest
import app.jigsaw.intent.InitialPuzzleState
import app.jigsaw.intent.ItemHolder
import app.jigsaw.intent.ProgressUpdate
import app.jigsaw.intent.PuzzleFinished
import dfsy.StateViewModel
import app.mvi.ViewState
import app.host.JigsawRouter
import app.sound.SoundIds
import app.sound.SoundPlayer
import com.renleria.puzzle.data.model.JigsawDetail

/**
 * Handles the intents for one puzzle, which is given by detail.
 */
class JigsawPuzzleViewModel(val detail: JigsawDetail) : StateViewModel<ViewState>() {

    override fun initialState(): ViewState = InitialPuzzleState

    fun handleIntent(intent: UiIntent) {
        when (intent) {
            is ProgressUpdate -> {
                val previousItem: GridSize? = intent.previous
                val currentItem = intent.current
                // No previous size, or an unchanged piece count, on an unfinished puzzle opens the
                // detail and stores last_piece without sending PuzzleFinished. A changed count or
                // a finished puzzle sends PuzzleFinished.
                if (previousItem == null || previousItem.pieceCount == currentItem.pieceCount) {
                    if (!detail.attr.finished) {
                        PictureGameViewModel.updateBorderState(
                            detail,
                            currentItem.count,
                        )
                        JigsawRouter.instance.openDetailWithCallback(
                            jigsawDetail = detail,
                            currentItem = currentItem,
                        )
                        PieceResolver.pieceCache.value.putInt("last_piece", currentItem.count)
                        return
                    }
                }
                sendEvent(PuzzleFinished)
            }

            DownloadRequest -> {
                val attr = detail.bean
                val srcUrl = attr.srcUrl
                // A download starts only when a source URL is set and its resource is not already
                // stored.
                if (!srcUrl.isNullOrEmpty()) {
                    val check = JigsawStorage.hasResource(detail.uuid, detail.bean.srcUrl)
                    if (!check) {
                        detail.bean.srcUrl?.takeIf { it.isNotEmpty() }?.let { remote ->
                            val localPath = "${
                                JigsawStorage.downloadFolder(detail.uuid)
                            }${System.currentTimeMillis()}.tmp"
                            this.launchSafely(DispatcherPool.io, DownloadTask(remote, localPath, this, null))
                        }
                    }
                }

            }

            is ItemHolder -> {
                SoundPlayer.play(SoundIds.Wheel)
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }
}
