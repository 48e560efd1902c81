/*
 * Runs one jigsaw play session: it holds an ordered list of pieces, answers UI intents by
 * reordering that list and changing each piece's place, and sends the resulting layout and bottom
 * lists back as events. Loading starts in handleIntent(LoadData), which reads the picture from
 * storage or downloads it, and then finishLoading fills the list and emits PlayInit. Loading runs
 * on background dispatchers, so most paths touch pieces only inside synchronized(pieces). Each
 * placement calls updateProgress and then checkMilestones, which write progress into detail.attr
 * and JigsawRepository. Load timings come from the shared BoardLayoutKt fields, which
 * finishLoading reads for analytics and then resets.
 */
package app.jigsaw.detail

import android.os.Bundle
import app.analytics2.Analytics
import app.analytics2.AnalyticsBehavior
import app.loadstate.LoadState
import dfsy.StateViewModel
import app.sound.AnalysisPlatform
import app.common.DurationFormat
import app.sound.SoundResource
import app.sound.SoundPlayer
import coroutine.launchOn
import app.db.JigsawRepository
import app.db.saveProgress
import app.guide.debug.DebugLogger
import app.usage.UsageStats
import app.jigsaw.stats.GameStats
import app.jigsaw.stats.TaskKeys
import app.storage.CommonCategory
import app.save.SaveScheduler
import app.session.PlaySessionStats
import app.state.AddTips
import app.state.BorderFinished
import app.state.BottomList
import app.state.BottomSynced
import app.state.BringTopZOrder
import app.state.ClearLayout
import app.state.DragStart
import app.state.DraggingBottomList
import app.state.DraggingLayout
import app.state.DropInBottomList
import app.state.DropInLayout
import app.state.Finished
import app.state.GroupJoined
import app.state.HidePlayGuide
import app.state.PlaceNexPiece
import app.state.LayoutCleared
import app.state.LayoutList
import app.state.LayoutSynced
import app.state.LoadData
import app.state.PauseGame
import app.state.PieceJoinGroup
import app.state.PiecePlaced
import app.state.PlacedInLayout
import app.state.PlayInit
import app.state.PlayStatus
import app.state.PlayUiState
import app.state.ProgressMilestone
import app.state.ShowPlayGuide2
import app.state.ResumeGame
import app.state.ShowPlayGuide
import app.state.TapInLayout
import app.state.TipsNotEnough
import app.state.TryUseTips
import app.state.UpdateBottomList
import app.state.UpdateLayoutList
import app.state.UpdateMode
import app.state.UpdateTheme
import board.BoardLayoutKt
import com.renleria.puzzle.data.model.JigsawDetail
import com.renleria.puzzle.game.core.PieceGroup
import com.renleria.puzzle.game.core.PieceItem
import com.moloco.sdk.internal.publisher.nativead.ccjpvt3g_2
import jigsaw.loader.DragState
import jigsaw.loader.GridSize
import jigsaw.loader.JigsawData
import jigsaw.loader.JigsawStorage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.abs
import kotlin.math.min

/**
 * detail is changed in place: its attr gets the piece count and progress, and the same object is
 * stored in JigsawRepository as lastPlaying.
 */
class PictureGameViewModel(
    val detail: JigsawDetail,
    val grid: GridSize,
) : StateViewModel<PlayUiState>() {

    /**
     * Set when LoadData arrives; finishLoading measures from here so that loading never appears to
     * finish sooner than 700 ms.
     */
    var enterTime = 0L
    /**
     * When true, the list queries and the hint picker keep only border pieces; updateBorderState
     * sets it back to false once no unplaced border piece is left.
     */
    var borderOnly = false
    /**
     * Order is meaningful: BringTopZOrder raises items by moving them to the end, PlacedInLayout
     * puts placed pieces at index 0, and the bottom list keeps this order.
     */
    val pieces = ArrayList<PieceItem>()
    var hasUnplacedBorder = true
    /**
     * Holds the progress thresholds already reported; checkMilestones also adds the lower
     * thresholds, so jumping past 85 marks 60 and 20 as well.
     */
    val reachedMilestones = ArrayList<Int>()

    init {
        launchOn(Dispatchers.Default) { delay(2000L) }
    }

    /**
     * The session starts Idle with no jigsaw data; the tip balance and the debug flag are read
     * once here and refreshed later only through updateState.
     */
    override fun initialState(): PlayUiState {
        return PlayUiState(PlayStatus.Idle, null, 0, true, false).copy(
            tipsCount = UsageStats.current(),
            debugMode = DebugLogger.isDebugEnabled(),
        )
    }

    /**
     * 重新计算：
     * 1. hasUnplacedBorder 是否还有未放置的边框件
     * 2. 若没有，自动关闭边框模式（borderOnly = false）
     */
    fun updateBorderState() {
        val hasBorder = synchronized(pieces) {
            pieces.any { !it.isPlaced && it.isBorder }
        }
        hasUnplacedBorder = hasBorder
        if (!hasUnplacedBorder) {
            borderOnly = false
            // This method only ever clears enableBorder; nothing here turns the border switch back
            // on when hasUnplacedBorder is false.
            updateState { copy(enableBorder = false) }
        }
    }

    // 已拼好（place == 4）或在布局区（place == 2）且未在拖动中的碎片
    fun getActivePieces(onlyBorder: Boolean): ArrayList<PieceItem> {
        val result = ArrayList<PieceItem>()
        synchronized(pieces) {
            pieces.forEach { p ->
                val onBoard = p.place == 4
                // In border mode only the layout pieces are filtered by isBorder; every piece with
                // place 4 is returned whatever its type, so a placed non-border piece is kept but
                // a non-border layout piece is dropped.
                val inLayout = if (onlyBorder) {
                    p.place == 2 && p.isBorder
                } else {
                    p.place == 2
                }
                if (!onBoard && !inLayout) return@forEach
                // Pieces whose dragState is not Normal are left out, here and in getBottomPieces.
                if (p.dragState == DragState.Normal) {
                    result.add(p)
                }
            }
        }
        return result
    }

    // 底部列表（place == 0）中未在拖动中的碎片
    fun getBottomPieces(onlyBorder: Boolean): ArrayList<PieceItem> {
        val result = ArrayList<PieceItem>()
        synchronized(pieces) {
            for (p in pieces) {
                // Only place 0 counts as the bottom list, and the result keeps the order of
                // pieces.
                if (p.place != 0) {
                    continue
                }
                if (!onlyBorder) {
                    if (p.dragState == DragState.Normal) {
                        result.add(p)
                    }
                } else {
                    if (p.dragState == DragState.Normal && p.isBorder) {
                        result.add(p)
                    }
                }
            }
        }
        return result
    }

    suspend fun finishLoading(result: JigsawData) {
        // abs keeps elapsed non-negative if the clock moved backward; for example, data ready 250
        // ms after enterTime gives remaining 450, so the call waits 450 ms.
        val elapsed = abs(System.currentTimeMillis() - enterTime)
        val remaining = 700 - elapsed
        if (remaining > 0) {
            delay(remaining)
        }
        // Replaces the whole list, so nothing from an earlier load or drag survives.
        synchronized(pieces) {
            pieces.clear()
            pieces.addAll(result.pieces)
        }
        // Both lists are snapshots taken after the list is filled and before PlayInit, so the
        // first event already reflects borderOnly.
        val activePieces = getActivePieces(borderOnly)
        val bottomPieces = getBottomPieces(borderOnly)
        updateState { copy(jigsawData = result, state = PlayStatus.Success) }
        sendEvent(PlayInit(activePieces, bottomPieces))
        // Runs after PlayInit, so a picture with no unplaced border piece turns border mode off
        // right after the first lists are shown.
        updateBorderState()
        updateProgress()
        checkMilestones()

        GameStats.onPicOpened()

        val detailBundle = Bundle().apply {
            putString("id", detail.uuid)
        }
        // -1 means the count has not been read from storage yet; it is read once and then cached
        // in GameStats.
        if (GameStats.todayPicPlayCount == -1) {
            GameStats.todayPicPlayCount = GameStats.storage.getInt("today_pic_play_count", 0)
        }
        detailBundle.putInt("numeric_value", GameStats.todayPicPlayCount)
        detailBundle.putString("content_information", detail.source.value)
        detailBundle.putInt("geographic_location", detail.location)
        detailBundle.putString("all_categories_sort", detail.bean.categoryNames)
        detailBundle.putString("sorting_operation", detail.category)
        detailBundle.putString(
            "online_duration",
            DurationFormat.format((detail.bean.onlineDate?.toLong() ?: 0L) * 1000)
        )
        detailBundle.putInt("piece_number", detail.attr.piece)
        Analytics.logEventWithData(detailBundle, "picture_loading_enter")

        // If the primary timer is still running and has a pause mark, the time since pausedAt is
        // added to primaryDuration, which total_duration below subtracts.
        if (BoardLayoutKt.trackingPrimary && BoardLayoutKt.pausedAt != 0L) {
            BoardLayoutKt.primaryDuration += (System.currentTimeMillis() - BoardLayoutKt.pausedAt).coerceAtLeast(0L)
        }
        BoardLayoutKt.trackingPrimary = false
        BoardLayoutKt.loadEndMillis = System.currentTimeMillis()
        val firstStart = BoardLayoutKt.firstStartMillis
        // firstStartMillis is set only on the download path of LoadData, so this event is logged
        // only for pictures that had to be downloaded.
        if (firstStart != 0L) {
            val complete = Bundle()
            complete.putLong(
                "loading_duration",
                (BoardLayoutKt.loadDoneMillis - firstStart - BoardLayoutKt.secondaryDuration).coerceAtLeast(0L)
            )
            complete.putLong(
                "analysis_duration",
                (BoardLayoutKt.analysisEndMillis - BoardLayoutKt.analysisStartMillis - BoardLayoutKt.tertiaryDuration).coerceAtLeast(0L)
            )
            complete.putLong(
                "ad_duration",
                (BoardLayoutKt.playEnd - BoardLayoutKt.playStart).coerceAtLeast(0L)
            )
            complete.putLong(
                "total_duration",
                (BoardLayoutKt.loadEndMillis - BoardLayoutKt.totalStartMillis - BoardLayoutKt.primaryDuration).coerceAtLeast(0L)
            )
            Analytics.logEventWithData(complete, "picture_first_start_load")
        }

        // Logged on every load, whether the picture was stored or downloaded.
        val gameLoad = Bundle()
        gameLoad.putString("id", BoardLayoutKt.loadedDetail?.uuid)
        gameLoad.putLong(
            "ad_duration",
            (BoardLayoutKt.playEnd - BoardLayoutKt.playStart).coerceAtLeast(0L)
        )
        gameLoad.putLong(
            "total_duration",
            (BoardLayoutKt.loadEndMillis - BoardLayoutKt.totalStartMillis - BoardLayoutKt.primaryDuration).coerceAtLeast(0L)
        )
        Analytics.logEventWithData(gameLoad, "gallery_image_load")

        // Every timing field is cleared so the next load starts from zero; this has to stay after
        // both events, because they read these fields.
        BoardLayoutKt.totalStartMillis = 0L
        BoardLayoutKt.trackingPrimary = false
        BoardLayoutKt.firstStartMillis = 0L
        BoardLayoutKt.loadDoneMillis = 0L
        BoardLayoutKt.trackingSecondary = false
        BoardLayoutKt.secondaryDuration = 0L
        BoardLayoutKt.loadEndMillis = 0L
        BoardLayoutKt.trackingTertiary = false
        BoardLayoutKt.playStart = 0L
        BoardLayoutKt.playEnd = 0L
        BoardLayoutKt.primaryDuration = 0L
        BoardLayoutKt.tertiaryDuration = 0L
    }

    /**
     * Returns up to the hint count of unplaced pieces with the lowest sortIndex, or an empty list
     * when every piece is placed.
     */
    fun getHintPieces(count: Int, free: Boolean): List<PieceItem> {
        synchronized(pieces) {
            var candidates = pieces.filter { !it.isPlaced }.toMutableList()
            if (candidates.isNotEmpty()) {
                // Counted before the border filter, so in border mode the size tier still depends
                // on all unplaced pieces.
                val unplacedCount = candidates.size
                if (borderOnly) {
                    candidates = candidates.filter { it.isBorder }.toMutableList()
                }
                candidates.sortBy { it.sortIndex }
                var hintCount = count
                // Paid hints ignore count: 75 unplaced pieces give 3, and 200 or more give 7. Free
                // hints use count as given.
                if (!free) {
                    // 免费提示以外，按剩余碎片数决定一次提示的数量
                    hintCount = when (unplacedCount) {
                        in 0..1 -> 1
                        in 2..59 -> 2
                        in 60..99 -> 3
                        in 100..129 -> 4
                        in 130..164 -> 5
                        in 165..199 -> 6
                        else -> 7
                    }
                }
                // The tier is capped by what is left; with 75 unplaced but only 2 border pieces in
                // border mode, 2 pieces come back. A count of zero or less returns none.
                val limit = min(hintCount, candidates.size)
                val result = ArrayList<PieceItem>()
                for (i in 0 until candidates.size) {
                    if (i < limit) {
                        result.add(candidates[i])
                    }
                }
                return result
            }
        }
        return emptyList()
    }

    /**
     * Intents are matched by type or by their singleton; any other intent throws
     * NoWhenBranchMatchedException.
     */
    fun handleIntent(intent: ccjpvt3g_2) {
        when (intent) {
            LoadData.INSTANCE -> {
                // The timing fields are set before the storage check, so both the stored path and
                // the download path feed the same total_duration.
                enterTime = System.currentTimeMillis()
                BoardLayoutKt.loadedDetail = detail
                BoardLayoutKt.trackingPrimary = true
                BoardLayoutKt.totalStartMillis = System.currentTimeMillis()
                updateState { copy(state = PlayStatus.Loading) }
                // The uiState check keeps a repeated LoadData from starting a second download.
                // srcUrl must be non-null when the picture is not yet stored.
                if (!JigsawStorage.hasResource(detail.uuid, detail.bean.srcUrl)) {
                    if (uiState != LoadState.Loading) {
                        BoardLayoutKt.trackingSecondary = true
                        BoardLayoutKt.firstStartMillis = System.currentTimeMillis()
                        uiState = LoadState.Loading
                        val srcUrl = detail.bean.srcUrl!!
                        // The temporary file name has the current time in it, so each download
                        // gets its own .tmp path in the picture's download folder.
                        val tempPath = JigsawStorage.downloadFolder(detail.uuid) + System.currentTimeMillis() + ".tmp"
                        launchSafely(Dispatchers.IO) {
                            finishLoading(JigsawStorage.download(srcUrl, tempPath, detail))
                        }
                    }
                } else {
                    // Stored pictures load through launchSafely without a dispatcher argument;
                    // only the download path asks for Dispatchers.IO.
                    launchSafely {
                        finishLoading(JigsawStorage.load(detail))
                    }
                }
            }

            is AddTips -> {
                // Bought hints are added to payedHints and written under "payed_hints" at once,
                // then the shown balance is read again from UsageStats.current().
                val source = intent.tipsSource
                val paid = UsageStats.payedHints + source.count
                UsageStats.payedHints = paid
                UsageStats.storage.putInt("payed_hints", paid)
                updateState { copy(tipsCount = UsageStats.current()) }
            }

            is TryUseTips -> {
                // Nothing happens once the puzzle is finished. The debugMode flag chooses the free
                // path, which ignores the balance and sends PlaceNexPiece even with an empty list.
                // The paid path spends a hint only when at least one piece is returned, and sends
                // TipsNotEnough when the balance is zero.
                val count = intent.placeCount
                val free = intent.debugMode
                if (!detail.attr.finished) {
                    if (!free) {
                        if (UsageStats.current() > 0) {
                            val hints = getHintPieces(count, false)
                            if (hints.isNotEmpty()) {
                                sendEvent(PlaceNexPiece(hints))
                                UsageStats.consumeHint()
                                PlaySessionStats.hintCount++
                                updateState { copy(tipsCount = UsageStats.current()) }
                                if (hints.isNotEmpty()) {
                                    SoundPlayer.play(SoundResource.Hint)
                                }
                            }
                        } else {
                            sendEvent(TipsNotEnough)
                        }
                    } else {
                        val hints = getHintPieces(count, true)
                        sendEvent(PlaceNexPiece(hints))
                        if (hints.isNotEmpty()) {
                            SoundPlayer.play(SoundResource.Hint)
                        }
                    }
                }
            }

            is UpdateTheme -> {
                // The theme id is only saved; no state or event is changed here.
                val theme = intent.theme
                CommonCategory.COMMON.putInt("play_theme_id", theme.themeInfo.id)
            }

            // Unplaced pieces that are in the layout and not dragging move to the end of pieces in
            // their current order, and empty groups are removed outright. LayoutCleared carries
            // only the moved pieces; placed pieces stay where they are.
            ClearLayout.INSTANCE -> {
                val layoutPieces = getActivePieces(borderOnly)
                val moved = ArrayList<PieceItem>()
                for (item in layoutPieces) {
                    if (!item.isPlaced) {
                        if (item is PieceGroup && item.isEmpty) {
                            synchronized(pieces) {
                                pieces.removeIf { it.index == item.index }
                            }
                            continue
                        }
                        if (pieces.removeIf { it.index == item.index }) {
                            pieces.add(item)
                            moved.add(item)
                        }
                    }
                }
                sendEvent(LayoutCleared(moved))
            }

            is BringTopZOrder -> {
                // Pieces move to the end in the order of pieceList, which puts them last in later
                // layout lists; items not found by index are ignored.
                val toTop = intent.pieceList
                synchronized(pieces) {
                    val moved = ArrayList<PieceItem>()
                    for (item in toTop) {
                        if (pieces.removeIf { it.index == item.index }) {
                            moved.add(item)
                        }
                    }
                    pieces.addAll(moved)
                }
                refreshPieces(true, true)
            }

            is LayoutList -> {
                refreshPieces(intent.update, intent.save)
            }

            is BottomList -> {
                // An empty list makes showPieces rebuild the bottom list from pieces.
                showPieces(emptyList(), intent.save)
            }

            is UpdateMode -> {
                // Both lists are sent again under the new filter, without posting sync tasks.
                borderOnly = intent.isBorderMode
                refreshPieces(true, false)
                showPieces(emptyList(), false)
            }

            is TapInLayout -> {
                // The tapped piece goes to the end of pieces and the layout list is sent and
                // synced again.
                removeUnplaced(intent.tapItem)
                refreshPieces(true, true)
            }

            is DragStart -> {
                // The first drag after the guide is shown turns the guide off for good and hides
                // it. A null cache means the flag has not been read from storage yet; each drag
                // origin logs its analytics event only once.
                val inLayout = intent.isLayout
                if (GameStats.isGuideEnabled()) {
                    if (GameStats.guideEnabled == true) {
                        GameStats.guideEnabled = false
                        GameStats.storage.putBoolean("game_guide_enable", false)
                    }
                    sendEvent(HidePlayGuide)
                }
                if (inLayout) {
                    if (GameStats.dragHintCache == null) {
                        GameStats.dragHintCache = GameStats.storage.getBoolean("picture_piece_drag_layout", false)
                    }
                    if (GameStats.dragHintCache == false) {
                        GameStats.dragHintCache = true
                        GameStats.storage.putBoolean("picture_piece_drag_layout", true)
                        val bundle = Bundle()
                        bundle.putString("id", detail.uuid)
                        bundle.putInt("piece_number", detail.attr.piece)
                        Analytics.logEventWithData(bundle, "picture_piece_layout_drag")
                    }
                } else {
                    if (GameStats.dragBottomEnabled == null) {
                        GameStats.dragBottomEnabled = GameStats.storage.getBoolean("picture_piece_drag_bottom", false)
                    }
                    if (GameStats.dragBottomEnabled == false) {
                        GameStats.dragBottomEnabled = true
                        GameStats.storage.putBoolean("picture_piece_drag_bottom", true)
                        val bundle = Bundle()
                        bundle.putString("id", detail.uuid)
                        bundle.putInt("piece_number", detail.attr.piece)
                        Analytics.logEventWithData(bundle, "picture_piece_bottom_drag")
                    }
                }
            }

            is PlacedInLayout -> {
                // The piece gets place 4 and moves to index 0 of pieces. Placeholders and empty
                // groups are removed instead, and a piece not found in the list is not added.
                val piece = intent.placedItem
                val playSound = intent.playSound
                piece.inProcessing = false
                piece.updatePlace(4)
                synchronized(pieces) {
                    val removed = pieces.removeIf { it.index == piece.index }
                    if (!piece.isPlaceHolder && (piece !is PieceGroup || !piece.isEmpty)) {
                        if (removed) {
                            pieces.add(0, piece)
                        }
                    }
                }
                // A piece placed out of a group that is not itself placed leaves that group; the
                // group is removed from pieces once it is empty.
                val parent = piece.parent
                if (parent != null && !parent.isPlaced) {
                    detachFromGroup(piece)
                }
                // The border state is captured before updateBorderState so that the change from
                // some unplaced border pieces to none can be detected; if border mode was on, the
                // bottom list is rebuilt unfiltered.
                val wasBorderOnly = borderOnly
                val hadUnplacedBorder = hasUnplacedBorder
                updateBorderState()
                if (!hasUnplacedBorder && wasBorderOnly) {
                    showPieces(emptyList(), false)
                }
                refreshPieces(true, true)
                // updateProgress must run before checkMilestones and the finished check, because
                // both read the progress it writes into detail.attr.
                updateProgress()
                sendEvent(PiecePlaced(piece))
                val milestoneReached = checkMilestones()
                // At most one of Finished, BorderFinished or ProgressMilestone is sent, in that
                // order of priority.
                if (detail.attr.finished) {
                    GameStats.onPicFinished()
                    val bundle = Bundle()
                    bundle.putString("id", detail.uuid)
                    if (GameStats.todayPicFinishedCount == -1) {
                        GameStats.todayPicFinishedCount = GameStats.storage.getInt("today_pic_finished_count", 0)
                    }
                    bundle.putInt("numeric_value", GameStats.todayPicFinishedCount)
                    bundle.putString("content_information", detail.source.value)
                    bundle.putInt("geographic_location", detail.location)
                    bundle.putString("all_categories_sort", detail.bean.categoryNames)
                    bundle.putString("sorting_operation", detail.category)
                    bundle.putString(
                        "online_duration",
                        DurationFormat.format((detail.bean.onlineDate ?: 0L) * 1000)
                    )
                    bundle.putInt("piece_number", detail.attr.piece)
                    Analytics.logEventWithData(bundle, "picture_completion_success")
                    val lifeBundle = Bundle()
                    lifeBundle.putString("id", detail.uuid)
                    lifeBundle.putInt("piece_number", detail.attr.piece)
                    // Lifetime completion events exist only for the first four finished pictures;
                    // later counts log nothing here.
                    when (GameStats.getFinishedPicCount()) {
                        1 -> Analytics.logEvent("picture_life_completion_1", lifeBundle, AnalyticsBehavior.AppLifecycle)
                        2 -> Analytics.logEvent("picture_life_completion_2", lifeBundle, AnalyticsBehavior.AppLifecycle)
                        3 -> Analytics.logEvent("picture_life_completion_3", lifeBundle, AnalyticsBehavior.AppLifecycle)
                        4 -> Analytics.logEvent("picture_life_completion_4", lifeBundle, AnalyticsBehavior.AppLifecycle)
                    }
                    updateState { copy(state = PlayStatus.Finished) }
                    sendEvent(Finished.INSTANCE)
                } else if (!hasUnplacedBorder && hadUnplacedBorder) {
                    sendEvent(BorderFinished)
                } else if (milestoneReached) {
                    sendEvent(ProgressMilestone)
                }
                if (playSound) {
                    SoundPlayer.play(SoundResource.Placed)
                }
                // The save is scheduled with the live pieces list after all reordering above.
                SaveScheduler.scheduleSave(detail, grid, pieces, false)
            }

            is DraggingBottomList -> {
                val piece = intent.dragItem
                val index = intent.intoIndex
                // Over the bottom list, a placeholder is shown at intoIndex; otherwise the piece
                // goes to the end of pieces and the layout list is sent without syncing.
                if (intent.isDragOver) {
                    insertPlaceholder(piece, index)
                } else {
                    removeUnplaced(piece)
                    refreshPieces(true, false)
                }
            }

            is DropInLayout -> {
                // The piece goes to the end of pieces, leaves its group, and becomes a Normal
                // layout piece with place 2; the bottom list is synced again only when isDragOver
                // is true.
                val piece = intent.dragItem
                val refreshBottom = intent.isDragOver
                removeUnplaced(piece)
                detachFromGroup(piece)
                piece.updateDragState(DragState.Normal)
                piece.updatePlace(2)
                refreshPieces(true, true)
                if (refreshBottom) {
                    showPieces(emptyList(), true)
                }
            }

            is DraggingLayout -> {
                val piece = intent.dragItem
                val index = intent.intoIndex
                // isDragOver here has the opposite effect from DraggingBottomList: true clears the
                // placeholder by rebuilding both lists, and false shows the placeholder.
                if (intent.isDragOver) {
                    removeUnplaced(piece)
                    refreshPieces(true, false)
                    showPieces(emptyList(), false)
                } else {
                    insertPlaceholder(piece, index)
                }
            }

            is DropInBottomList -> {
                val piece = intent.dragItem
                val index = intent.intoIndex
                val refreshLayout = intent.isDragOver
                piece.updateDragState(DragState.Normal)
                // A negative index leaves the piece's place unchanged and only sends the bottom
                // list again.
                if (index < 0) {
                    showPieces(emptyList(), true)
                    if (refreshLayout) {
                        refreshPieces(true, true)
                    }
                } else {
                    piece.updatePlace(0)
                    val bottom = getBottomPieces(borderOnly).toMutableList()
                    bottom.removeIf { it.index == piece.index }
                    synchronized(pieces) {
                        if (bottom.isNotEmpty()) {
                            // 以目标位置上的底部碎片为锚点，插到它在总列表中的位置
                            val anchor: PieceItem
                            val offset: Int
                            if (index == 0) {
                                anchor = bottom.first()
                                offset = 0
                            } else if (index >= bottom.size) {
                                anchor = bottom.last()
                                offset = 1
                            } else {
                                anchor = bottom[index]
                                offset = 0
                            }
                            pieces.removeIf { it.index == piece.index }
                            val target = pieces.indexOfFirst { it.index == anchor.index } + offset
                            // When the target in pieces is below the bottom index, or past the
                            // end, the piece is appended instead.
                            if (target < index) {
                                pieces.add(piece)
                            } else if (target >= pieces.size) {
                                pieces.add(piece)
                            } else {
                                pieces.add(target, piece)
                            }
                        } else {
                            // With no other bottom piece, the dropped piece goes first in pieces.
                            pieces.removeIf { it.index == piece.index }
                            pieces.add(0, piece)
                        }
                    }
                    showPieces(emptyList(), true)
                    if (refreshLayout) {
                        refreshPieces(true, true)
                    }
                }
            }

            is PieceJoinGroup -> {
                joinGroup(intent.newGroup, intent.oldList)
            }

            PauseGame -> {
                // Play time is paused and resumed inside launchSafely coroutines, off the calling
                // thread.
                launchSafely { GameStats.pausePlayTime() }
            }

            ResumeGame -> {
                launchSafely { GameStats.resumePlayTime() }
            }

            is ShowPlayGuide2 -> {
                val piece = intent.guideItem
                // The guide is forwarded only while GameStats still has it turned on; DragStart
                // turns it off.
                if (GameStats.isGuideEnabled()) {
                    sendEvent(ShowPlayGuide(piece))
                }
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * isDragging sends the filtered layout list now. isSnap posts LayoutSynced as the task keyed
     * layoutList; in border mode, or when the list is empty or was not built, the sync carries the
     * full active list.
     */
    fun refreshPieces(isDragging: Boolean, isSnap: Boolean) {
        var layoutPieces: List<PieceItem> = emptyList()
        if (isDragging) {
            val activePieces = getActivePieces(borderOnly)
            layoutPieces = activePieces
            sendEvent(UpdateLayoutList(activePieces))
        }
        if (isSnap) {
            var target = layoutPieces
            if (borderOnly || layoutPieces.isEmpty()) {
                target = getActivePieces(false)
            }
            AnalysisPlatform.postTask(TaskKeys.layoutList, 0L) { sendEvent(LayoutSynced(target)) }
        }
    }

    /**
     * A group counts as its pieceList size. Example: 100 grid pieces with 37 placed singles and
     * one placed group of 3 give 40. Integer division rounds down, 100 or more with pieces still
     * unplaced becomes 99, and the value is never below 1.
     */
    fun updateProgress() {
        var hasUnplaced = false
        var totalCount = 0
        synchronized(pieces) {
            for (p in pieces) {
                if (!p.isPlaced) {
                    hasUnplaced = true
                    continue
                }
                var count = 1
                if (p is PieceGroup) {
                    count = p.pieceList.size
                }
                totalCount += count
            }
        }
        var progress = 0
        if (totalCount > 0) {
            progress = totalCount * 100 / grid.pieceCount
            if (hasUnplaced && progress >= 100) {
                progress = 99
            }
        }
        if (progress <= 0) {
            progress = 1
        }
        // The grid count is written over attr.piece on every call, so it wins over the count set
        // by the companion method.
        detail.attr.piece = grid.pieceCount
        detail.attr.updateProgress(progress)
        // An unfinished picture becomes lastPlaying. A finished one clears lastPlaying only if it
        // is this picture, so finishing does not clear a different picture.
        if (!detail.attr.finished) {
            JigsawRepository.lastPlaying = detail
            JigsawRepository.lastFinished = false
        } else if (detail.uuid == JigsawRepository.lastPlaying?.uuid) {
            JigsawRepository.lastPlaying = null
            JigsawRepository.lastFinished = true
        }
        val cache = JigsawRepository.attrCache
        synchronized(cache) {
            // The cache is keyed by the attr uuid and holds the same attr object, not a copy made
            // here.
            cache[detail.attr.uuid] = detail.attr
        }
        // Saving runs on the repository scope, not on the view model's coroutines.
        JigsawRepository.scope.launch { detail.saveProgress() }
    }

    /**
     * Returns true only when the highest threshold reached is new. Example: progress 62 on an
     * empty list returns true and records 60 and 20; 70 then returns false; 85 returns true. A
     * jump from 10 to 90 records all three but reports once.
     */
    fun checkMilestones(): Boolean {
        val fired: Boolean
        val p = detail.attr.progress
        if (p >= 85) {
            fired = !reachedMilestones.contains(85)
            reachedMilestones.add(85)
            reachedMilestones.add(60)
            reachedMilestones.add(20)
        } else if (p >= 60) {
            fired = !reachedMilestones.contains(60)
            reachedMilestones.add(60)
            reachedMilestones.add(20)
        } else if (p >= 20) {
            fired = !reachedMilestones.contains(20)
            reachedMilestones.add(20)
        } else {
            fired = false
        }
        return fired
    }

    fun detachFromGroup(piece: PieceItem) {
        // Does nothing for a piece with no parent. The emptied group is removed by identity, not
        // by index.
        val group = piece.parent ?: return
        piece.parent = null
        group.removePiece(piece)
        if (group.pieceList.isEmpty()) {
            synchronized(pieces) {
                pieces.removeIf { it === group }
            }
        }
    }

    /**
     * Moves a piece found by index to the end of pieces. Placeholders and empty groups are only
     * removed, and a piece not already in the list is never added.
     */
    fun removeUnplaced(piece: PieceItem) {
        synchronized(pieces) {
            val removed = pieces.removeIf { it.index == piece.index }
            if (piece.isPlaceHolder) return
            if (piece is PieceGroup && piece.isEmpty) return
            if (removed) {
                pieces.add(piece)
            }
        }
    }

    /**
     * The placeholder goes only into a copy of the bottom list, never into pieces, and the dragged
     * piece is taken out of that copy. An index outside 0..size shows the copy unchanged.
     */
    fun insertPlaceholder(piece: PieceItem, index: Int) {
        val bottom = ArrayList(getBottomPieces(borderOnly))
        if (index >= 0 && index <= bottom.size) {
            val placeholder = PieceItem().apply {
                // Each placeholder takes a fresh index from the shared PieceItem.baseIndex counter
                // and copies the dragged piece's s-geometry, so it takes up the same space in the
                // list.
                this.index = PieceItem.baseIndex++
                sortIndex = this.index
                sLeft = piece.sLeft
                sRight = piece.sRight
                sTop = piece.sTop
                sBottom = piece.sBottom
                sWidth = piece.sWidth
                sHeight = piece.sHeight
                sCenterX = piece.sCenterX
                sCenterY = piece.sCenterY
                isPlaceHolder = true
                updateDragState(DragState.Normal)
            }
            if (index == bottom.size) {
                bottom.add(placeholder)
            } else {
                bottom.add(index, placeholder)
            }
            bottom.removeIf { it.index == piece.index }
        }
        showPieces(bottom, false)
    }

    /**
     * An empty argument means rebuild from pieces, so an empty list can't be shown through this
     * parameter. The sync follows the same fallback rule as refreshPieces, posted under the
     * bottomList key.
     */
    fun showPieces(bottom: List<PieceItem>, isSnap: Boolean) {
        var list = bottom
        if (list.isEmpty()) {
            list = getBottomPieces(borderOnly)
        }
        sendEvent(UpdateBottomList(list))
        if (isSnap) {
            var target = list
            if (list.isEmpty() || borderOnly) {
                target = getBottomPieces(false)
            }
            AnalysisPlatform.postTask(TaskKeys.bottomList, 0L) { sendEvent(BottomSynced(target)) }
        }
    }

    /**
     * The old pieces and the group's members are removed by index, and the group is added at the
     * end. Then every remaining item whose parent still lists it is removed, so no member appears
     * both alone and inside a group.
     */
    fun joinGroup(group: PieceGroup, originals: ArrayList<PieceItem>) {
        synchronized(pieces) {
            originals.forEach { p ->
                pieces.removeIf { it.index == p.index }
            }
            group.pieceList.forEach { p ->
                pieces.removeIf { it.index == p.index }
            }
            group.updateDragState(DragState.Normal)
            pieces.add(group)
            for (item in pieces.toList()) {
                val parent = item.parent
                if (parent != null && parent.pieceList.contains(item)) {
                    pieces.removeIf { it.index == item.index }
                }
            }
        }
        refreshPieces(true, true)
        sendEvent(GroupJoined)
        SoundPlayer.play(SoundResource.JoinGroup)
        // Unlike PlacedInLayout, this save is scheduled with true.
        SaveScheduler.scheduleSave(detail, grid, pieces, true)
    }

    /**
     * Pending list syncs are cancelled. The uuid is copied into a local so that the flush posted
     * 300 ms later does not read detail.
     */
    override fun onCleared() {
        AnalysisPlatform.cancelTask(TaskKeys.bottomList)
        AnalysisPlatform.cancelTask(TaskKeys.layoutList)
        val uuid = detail.uuid
        AnalysisPlatform.postTask(TaskKeys.saveRecord, 300L) { SaveScheduler.flush(uuid) }
        launchOn(Dispatchers.Default) { GameStats.onPicClosed() }
    }

    companion object {
        /**
         * The select screen's start: the puzzle is played at [pieceCount] pieces, written into
         * the detail before play opens (PlayScreen writes the same count again).
         */
        @JvmStatic
        fun updateBorderState(detail: JigsawDetail, pieceCount: Int) {
            detail.attr.piece = pieceCount
        }
    }
}
