/*
 * Passes one callback payload to PuzzleDetailViewModel, choosing the action by the integer type
 * fixed at construction. Type 0 and every type outside 0 to 4, negatives included, build
 * DeleteData and open a delete dialog. Type 1 opens the share/save dialog. Type 2 logs a
 * watermark-removal click and shows an ad. Type 3 adds coins, and type 4 reports a share result.
 * No state is shared between calls beyond the view model itself.
 */
package obtenix

import app.dialogs.AddCoins
import app.dialogs.DeleteDialogState
import app.dialogs.ShareResult
import app.dialogs.ShareSaveState
import ads.stats.LifecycleScopedTrackers
import app.analytics2.Analytics
import app.analytics2.AnalyticsBehavior
import android.os.Bundle
import app.firestore.AppContextHolder
import app.ui.offset.OverlayAction
import app.jigsaw.mapper.CollectionItem
import com.renleria.puzzle.data.model.JigsawDetail
import com.renleria.puzzle.data.model.ProgressDetail
import app.data.DeleteData
import app.data.ShareSaveData
import app.data.ShareSource
import kotlin.jvm.functions.Function1
import app.coins.PuzzleDetailViewModel
import app.coins.WatermarkRemoveCommand
import rewards.CoinsReward

class PuzzleActionHandler(
    val viewModel: PuzzleDetailViewModel,
    val type: Int
) : Function1<Any, Unit> {
    /**
     * Each branch casts the payload to its own class, so a payload that does not match the type
     * throws ClassCastException before anything is sent.
     */
    override fun invoke(payload: Any) {
        when (type) {
            0 -> {
                val detail = payload as ProgressDetail
                // Wraps the progress detail with its thumbnail URL, and OverlayAction wraps the
                // same detail object.
                val state = DeleteData(
                    detail,
                    detail.bean.thumbUrl,
                    1f,
                    OverlayAction(detail, 6)
                )
                viewModel.dispatchIntent(DeleteDialogState(state))
            }
            1 -> {
                val state = payload as ShareSaveData
                viewModel.dispatchIntent(ShareSaveState(state))
            }
            2 -> {
                val state = payload as ShareSaveData
                // One JigsawDetail supplies the id, the cause and the piece count, and is also
                // handed to the watermark command.
                val detail: JigsawDetail = state.detail
                val bundle = Bundle()
                bundle.putString("id", detail.uuid)
                bundle.putString("cause_analysis", detail.source.value)
                // isShare true logs position "share", and false logs "save".
                bundle.putString("position", if (state.isShare) "share" else "save")
                bundle.putInt("piece_number", detail.attr.piece)
                // The click is logged before the ad lookup, so it is recorded even when no ad is
                // available.
                Analytics.logEventWithData(bundle, "click_remove_watermark")
                // When getResumeObserver returns null, nothing further happens: no command is
                // attached and no ad is shown.
                LifecycleScopedTrackers.getResumeObserver()?.let { ad ->
                    ad.callback = WatermarkRemoveCommand(ad, viewModel, state.detail)
                    val source = ShareSource.NGift
                    ad.showForScene("watermark")
                }
            }
            3 -> {
                val coins = payload as CoinsReward
                // Only the reward's coin count reaches the view model.
                viewModel.dispatchIntent(AddCoins(coins.coins))
            }
            4 -> {
                val success = payload as Boolean
                // The day-one share event needs both a successful share and
                // AppContextHolder.withinOneDay. The result is sent to the view model either way.
                if (success && AppContextHolder.withinOneDay) {
                    Analytics.logEvent("day1_share_1pic", AnalyticsBehavior.AppLifecycle)
                }
                viewModel.sendEvent(ShareResult(success))
            }
            else -> {
                // Unlike type 0, this branch expects a CollectionItem and takes its imageUrl
                // rather than a thumbnail.
                val item = payload as CollectionItem
                val state = DeleteData(
                    item,
                    item.bean.imageUrl,
                    2.31f,
                    OverlayAction(item, 16)
                )
                viewModel.dispatchIntent(DeleteDialogState(state))
            }
        }
    }
}
