/*
 * Acts on a rewarded ad callback: for the watermark scene it asks the view model to remove the
 * detail's watermark and shows a success toast.
 */
package app.coins

import ads.AdCallback
import ads.stats.RewardedAdController
import app.dialogs.RemoveWatermarkState
import app.resources.StringIds
import app.toast.ToastHelper
import com.renleria.puzzle.data.model.JigsawDetail

class WatermarkRemoveCommand(
    val request: RewardedAdController,
    val viewModel: PuzzleDetailViewModel,
    val detail: JigsawDetail
) : AdCallback() {

    override fun execute() {
        // Any other scene is ignored.
        when (request.scene) {
            "watermark" -> {
                viewModel.dispatchIntent(RemoveWatermarkState(detail))
                ToastHelper.showResource(StringIds.remove_watermark_success)
            }
        }
    }
}
