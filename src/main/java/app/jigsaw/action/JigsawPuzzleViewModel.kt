/*
 * Turns screen intents into actions for the jigsaw picture held in detail. A ProgressUpdate either
 * opens the puzzle at the chosen grid size or sends PuzzleFinished through the event emitter that
 * resultState exposes. Before opening, it updates the border state and stores the piece count. A
 * DownloadRequest starts a background fetch only when the picture is not stored yet, and an
 * ItemHolder only plays the wheel sound.
 */
package app.jigsaw.action

import com.facebook.appevents.v1e2ps as UiIntent
import kotlinx.coroutines.Dispatchers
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
import app.sound.SoundResource
import app.sound.SoundPlayer
import com.renleria.puzzle.data.model.JigsawDetail
import app.storage.MmkvPreferences

class JigsawPuzzleViewModel(val detail: JigsawDetail) : StateViewModel<ViewState>() {

    override fun initialState(): ViewState = InitialPuzzleState

    fun handleIntent(intent: UiIntent) {
        when (intent) {
            is ProgressUpdate -> {
                val previousItem: GridSize? = intent.previous
                val currentItem = intent.current
                // The puzzle opens directly only with no saved level or a saved level of equal
                // piece count. For example, saved 16 and selected 16 opens it, while saved 16 and
                // selected 36 falls through to PuzzleFinished.
                if (previousItem == null || previousItem.pieceCount == currentItem.pieceCount) {
                    // A finished puzzle also falls through to PuzzleFinished, even when the counts
                    // match.
                    if (!detail.attr.finished) {
                        PictureGameViewModel.updateBorderState(
                            detail,
                            currentItem.pieceCount,
                        )
                        JigsawRouter.openDetailWithCallback(detail, currentItem)
                        (PieceResolver.pieceCache.value as MmkvPreferences).putInt(PREF_PIECE, currentItem.pieceCount)
                        // Returning here keeps PuzzleFinished from also being sent once the puzzle
                        // has opened.
                        return
                    }
                }
                sendEvent(PuzzleFinished)
            }

            DownloadRequest -> {
                val attr = detail.bean
                val srcUrl = attr.srcUrl
                if (!srcUrl.isNullOrEmpty()) {
                    // Nothing is fetched when storage already holds this picture for the uuid.
                    val check = JigsawStorage.hasResource(detail.uuid, detail.bean.srcUrl)
                    if (!check) {
                        detail.bean.srcUrl?.takeIf { it.isNotEmpty() }?.let { remote ->
                            val localPath = "${
                                JigsawStorage.downloadFolder(detail.uuid)
                            }${System.currentTimeMillis()}.tmp"
                            // The temporary name is the download folder plus the current time in
                            // milliseconds, so repeated requests write separate files, and the
                            // load runs on the IO dispatcher.
                            this.launchSafely(Dispatchers.IO) { loadStateCollector(remote, localPath, this) }
                        }
                    }
                }

            }

            is ItemHolder -> {
                SoundPlayer.play(SoundResource.Wheel)
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }

    /** One-shot events of the screen: [app.jigsaw.intent.PuzzleFinished] asks to confirm starting over. */
    val resultState get() = uiEventEmitter

    /** The wheel settled on [level]. */
    fun onGridChanged(level: GridSize) = handleIntent(ItemHolder(level))

    /** Start with the wheel's [selected] level; [saved] is the level the puzzle was saved at. */
    fun start(selected: GridSize, saved: GridSize?) = handleIntent(ProgressUpdate(saved, selected))
}
