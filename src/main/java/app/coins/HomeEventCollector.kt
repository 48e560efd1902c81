/*
 * Turns home-screen events from a flow into Compose state changes. Each dialog-type event stores
 * its payload in one state and raises a matching visibility flag. Save and share results only show
 * toasts. The reward-ads event also starts a session on the given scope. Every state passed in is
 * shared with the composable that owns it, so this collector only writes and never resets them.
 */
package app.coins

import androidx.compose.runtime.MutableState
import app.data.DeleteData
import app.data.RewardData
import app.data.ShareSaveData
import app.dialogs.DeleteDialogEvent
import app.dialogs.DialogResult
import app.dialogs.EffectFinishedEvent
import app.dialogs.RateUsDialogEvent
import app.dialogs.RewardDialogEvent
import app.dialogs.RewardLayerEvent
import app.dialogs.RewardAdsEvent
import app.dialogs.SaveResult
import app.dialogs.ShareResult
import app.dialogs.ShareSaveDialogEvent
import app.resources.AppResources
import app.toast.ToastHelper
import garrarex.EffectViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.CoroutineScope

class HomeEventCollector(
    private val selectedId: MutableState<RewardData?>,
    private val showDialog: MutableState<Boolean>,
    private val pendingItem: MutableState<RewardData?>,
    private val showItemDialog: MutableState<Boolean>,
    private val navigator: CoroutineScope,
    private val viewModel: EffectViewModel,
    private val showRefresh: MutableState<Boolean>,
    private val showEmpty: MutableState<Boolean>,
    private val pendingBanner: MutableState<DeleteData?>,
    private val showBanner: MutableState<Boolean>,
    private val pendingDialog: MutableState<ShareSaveData?>,
    private val showPendingDialog: MutableState<Boolean>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Values that match no branch, including null, are dropped because the when has no else
        // branch.
        when (value) {
            is RewardDialogEvent -> {
                // The payload is set before the visibility flag, so it is already in place when
                // the flag is observed.
                selectedId.value = value.data
                showDialog.value = true
            }
            is RewardLayerEvent -> {
                pendingItem.value = value.data
                showItemDialog.value = true
            }
            is RewardAdsEvent -> {
                // Unlike RewardDialogEvent, no dialog flag is raised here; only selectedId is
                // updated before startSession runs.
                selectedId.value = value.data
                startSession(navigator, viewModel, value.data)
            }
            RateUsDialogEvent -> {
                // RateUsDialogEvent always raises both the refresh and the empty flags together.
                showRefresh.value = true
                showEmpty.value = true
            }
            is DeleteDialogEvent -> {
                pendingBanner.value = value.data
                showBanner.value = true
            }
            is ShareSaveDialogEvent -> {
                pendingDialog.value = value.data
                showPendingDialog.value = true
            }
            is SaveResult -> {
                // Both outcomes give feedback: one string for success and another for failure.
                if (value.success) {
                    ToastHelper.showResource(AppResources.StringIds.save_image_success)
                } else {
                    ToastHelper.showResource(AppResources.StringIds.save_image_fail)
                }
            }
            is ShareResult -> {
                // A successful share shows nothing; only failure is reported.
                if (!value.success) {
                    ToastHelper.showResource(AppResources.StringIds.share_fail)
                }
            }
            is EffectFinishedEvent -> {
                // 特效结束事件，不需要处理
            }
        }
    }
}
