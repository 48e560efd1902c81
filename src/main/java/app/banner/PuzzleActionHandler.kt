/*
 * Implements one-argument UI callbacks whose branch is chosen by `kind`, all sharing one Compose
 * MutableState. Most branches just store the incoming value in that state. Others act on it: they
 * open a jigsaw or collection detail, or gate a collection picture on an unlock flag. They also
 * compute on-screen positions, track drags, start the in-app review flow, or confirm a pending
 * delete. The state holds a different type for each kind, so callers must pair each kind with a
 * state of the matching type, or the casts fail.
 */
package app.banner

import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInWindow

import com.google.android.play.core.review.ReviewManagerFactory
import com.renleria.puzzle.data.model.CollectionDetail
import com.renleria.puzzle.data.model.JigsawDetail

import io.bidmachine.media3.exoplayer.analytics.p9j70_2

import app.analytics2.Analytics
import app.analytics2.AnalyticsBehavior
import app.collection.CollectionViewModel
import app.config.CoinConfig
import app.data.DeleteData
import app.firestore.AppContextHolder
import app.host.JigsawRouter
import app.jigsaw.stats.GameStats
import app.resources.StringIds
import app.storage.CommonCategory
import app.toast.ToastHelper
import app.util.BaseValueEncoder
import history.CollectionHistory
import jigsaw.loader.JigsawStorage

/**
 * The state holds a Boolean for kinds 0, 6, 9 and 10, a String for 1 to 5, a DeleteData? for 11
 * and an Offset for all other kinds.
 */
class PuzzleActionHandler(
    @JvmField val state: MutableState<Any?>,
    @JvmField val kind: Int,
) : Function1<Any?, Any?> {

    /**
     * This constructor always builds kind 6, so `state` must hold the Boolean unlock flag.
     */
    internal constructor(owner: CollectionViewModel?, state: MutableState<Any?>) : this(state, 6)

    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                val detail = value as JigsawDetail
                // The flag is reset to false before the detail opens.
                state.value = false
                // The level is looked up from the piece value in `detail.attr.piece`.
                JigsawRouter.openDetailWithCallback(detail, JigsawStorage.findLevel(detail.attr.piece))
            }
            1 -> state.value = value as String
            2 -> state.value = value as String
            3 -> state.value = value as String
            // Kinds 4 and 5 replace null with a fixed fallback text, so the state never holds
            // null.
            4 -> state.value = value as String? ?: "获取失败"
            5 -> state.value = value as String? ?: "获取失败"
            6 -> {
                val tag = value as CollectionDetail
                // The picture opens only if the state flag is true or the picture is free, and
                // otherwise nothing is recorded and only a toast is shown.
                if (state.value as Boolean || tag.isFree) {
                    CollectionHistory.record(tag)
                    GameStats.onPicClicked(tag)

                    // 点击每日1图
                    if (AppContextHolder.withinOneDay) {
                        Analytics.logEvent("day1_click_daily_1pic", AnalyticsBehavior.AppLifecycle)
                    }
                    BaseValueEncoder.logPictureClick(tag)
                    JigsawRouter.openDetail(tag)
                } else {
                    // With 30 coins and an unlock number of 50, the not-enough-coins tip is shown,
                    // and with 50 or more the plain unlock tip is shown.
                    if (CoinConfig.getTotalCoins() < AppContextHolder.collectionsUnlockNumber) {
                        ToastHelper.showResource(StringIds.collection_unlock_not_enough_coins_tips)
                    } else {
                        ToastHelper.showResource(StringIds.collection_unlock_tips)
                    }
                }
            }
            7 -> {
                val coordinates = value as LayoutCoordinates
                state.value = coordinates.positionInWindow()
            }
            8 -> {
                val coordinates = value as LayoutCoordinates
                try {
                    val offset = state.value as Offset
                    // The centre is computed only while the state is still Offset.Zero, so later
                    // layout passes keep the first value. For example, root (100, 200) and size
                    // 61x40 give (130, 220), because the Int width is halved before it is added.
                    if (offset == Offset.Zero) {
                        val root = coordinates.localToRoot(Offset.Zero)
                        val size = coordinates.size
                        state.value = Offset(
                            root.x + size.width / 2,
                            root.y + size.height / 2,
                        )
                    }
                } catch (e: Exception) {
                }
            }
            9 -> {
                val interaction = value as DragInteraction
                // The value is true for any interaction other than Start, such as Stop or Cancel,
                // so it stays false while a drag is in progress.
                state.value = interaction !is DragInteraction.Start
            }
            10 -> {
                val remainingOffers = value as Int
                // With 3 offers and a false flag, the review is skipped, but the flag is still
                // reset below.
                val allowDialog = remainingOffers >= 5 || (state.value as Boolean)
                if (allowDialog) {
                    // 处理首次评分时间
                    if (BaseValueEncoder.pendingId == -1L) {
                        // -1 marks the time as not loaded yet, so it is read once from storage,
                        // which gives 0 if it was never stored.
                        BaseValueEncoder.pendingId = CommonCategory.COMMON.getLong("first_rating_time", 0L)
                    }

                    // A value of 0 or less means no first rating time exists, so the current time
                    // is saved in memory and in storage, and later calls keep that first time.
                    if (BaseValueEncoder.pendingId <= 0) {
                        val currentTime = System.currentTimeMillis()
                        BaseValueEncoder.pendingId = currentTime
                        CommonCategory.COMMON.putLong("first_rating_time", currentTime)
                    }

                    // 设置首次评分已显示标志
                    if (!CommonCategory.COMMON.getBoolean("first_rating_showed", false)) {
                        CommonCategory.COMMON.putBoolean("first_rating_showed", true)
                    }

                    // 请求应用内评价
                    AppContextHolder.currentActivity
                        ?.takeUnless { it.isFinishing || it.isDestroyed }
                        ?.let { activity ->
                            val context = activity.applicationContext ?: activity
                            // The review is requested only when a current activity exists that is
                            // neither finishing nor destroyed, and otherwise it is skipped
                            // silently. The manager uses the application context when it is
                            // available.
                            val reviewManager = ReviewManagerFactory.create(context)
                            val request = reviewManager.requestReviewFlow()
                            // The listener gets the manager and the activity, so the flow can go
                            // on once the request completes.
                            request.addOnCompleteListener(
                                p9j70_2(
                                    7,
                                    reviewManager,
                                    activity
                                )
                            )
                        }
                }
                // The flag is reset after every kind 10 call, whether or not the review was
                // allowed.
                state.value = false
            }
            11 -> {
                // Kind 11 ignores its argument, and it confirms the pending delete held in the
                // state by passing its data to its own callback, or does nothing when the state is
                // null.
                val request = state.value as DeleteData?
                if (request != null) {
                    request.confirm.invoke(request.data)
                }
            }
            else -> state.value = value as Offset
        }
        // Every branch returns Unit.
        return Unit
    }
}
