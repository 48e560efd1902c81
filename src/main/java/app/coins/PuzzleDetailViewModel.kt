/*
 * Turns detail-screen intents into one-shot events or side effects. Dialog intents are forwarded
 * as matching events carrying the same data. Share and save requests log analytics and start
 * background image jobs through TaskRunner. Watermark removal saves the changed attributes. Coin
 * changes update the coin total in both CoinConfig's cache and MMKV preferences, then push a new
 * state.
 */
package app.coins

import android.app.Activity
import android.os.Build
import android.os.Bundle
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.analytics2.Analytics
import app.config.CoinConfig
import app.db.JigsawRepository
import app.dialogs.AddCoins
import app.dialogs.DeleteDialogEvent
import app.dialogs.DeleteDialogState
import app.dialogs.DetailIntent
import app.dialogs.EffectFinishedEvent
import app.dialogs.EffectFinishedState
import app.dialogs.GlobalUiState
import app.dialogs.RateUsDialog
import app.dialogs.RateUsDialogEvent
import app.dialogs.RemoveWatermarkState
import app.dialogs.RewardAdsEvent
import app.dialogs.RewardAdsState
import app.dialogs.RewardDialogEvent
import app.dialogs.RewardDialogState
import app.dialogs.RewardLayerEvent
import app.dialogs.RewardLayerState
import app.dialogs.ShareSaveDialogEvent
import app.dialogs.ShareSaveDialogState
import app.dialogs.ShareSaveState
import app.firestore.AppContextHolder
import app.jigsaw.action.SaveResultHandler
import app.sound.SaveImageJob
import app.sound.SaveImagePermissionJob
import app.util.BaseValueEncoder
import obtenix.PuzzleActionHandler
import androidx.compose.ui.Alignment
import app.tasks.TaskRunner
import kotlinx.coroutines.launch
import jigsaw.loader.JigsawStorage
import dfsy.StateViewModel
import app.storage.MmkvPreferences
import base.UiState
import app.ui.compose.StateMapper

/**
 * Besides the state from initialState, construction also pushes StateMapper(26) through
 * updateState.
 */
class PuzzleDetailViewModel : StateViewModel<UiState>() {

    init {
        updateState(StateMapper(26))
    }

    override fun initialState(): UiState {
        return GlobalUiState(0)
    }

    /**
     * Each branch either emits an event or does its work before returning; only the save path may
     * return early, once its job is launched.
     */
    fun dispatchIntent(intent: DetailIntent) {
        when (intent) {
            is RewardDialogState -> sendEvent(RewardDialogEvent(intent.data))
            is RewardLayerState -> sendEvent(RewardLayerEvent(intent.data))
            is RewardAdsState -> sendEvent(RewardAdsEvent(intent.data))
            RateUsDialog.INSTANCE -> sendEvent(RateUsDialogEvent)
            is DeleteDialogState -> {
                sendEvent(DeleteDialogEvent(intent.data))
            }
            is ShareSaveDialogState -> {
                sendEvent(ShareSaveDialogEvent(intent.data))
            }
            is ShareSaveState -> {
                val isShare = intent.data.isShare
                val detail = intent.data.detail
                if (isShare) {
                    // The share event records the puzzle id, its source value, a fixed image type
                    // and the piece count.
                    val bundle = Bundle()
                    bundle.putString("id", detail.uuid)
                    bundle.putString("cause_analysis", detail.source.value)
                    bundle.putString("type", "image")
                    bundle.putInt("piece_number", detail.attr.piece)
                    Analytics.logEventWithData(bundle, "picture_results_page_share")
                    // The job gets the local resource resolved from uuid and source URL, the
                    // watermark flag and BottomEnd alignment.
                    val flag = detail.attr.watermark
                    val job = SaveImageJob(
                        JigsawStorage.resolveResource(detail.uuid, detail.bean.srcUrl),
                        flag,
                        Alignment.BottomEnd,
                        PuzzleActionHandler(this, 4)::invoke,
                    )
                    TaskRunner.launch(block = job)
                } else {
                    BaseValueEncoder.logPictureSave(detail, true)
                    val flag2 = detail.attr.watermark
                    val srcPath = JigsawStorage.resolveResource(detail.uuid, detail.bean.srcUrl)
                    val action = SaveResultHandler(detail, this)
                    val current: Activity? = AppContextHolder.currentActivity
                    // Only an activity that is neither finishing nor destroyed is used for the
                    // permission check and request. Otherwise activity is null and the flow falls
                    // through to action.invoke(false).
                    val activity: Activity? =
                        if (current != null && !current.isFinishing && !current.isDestroyed) current else null
                    if (activity != null) {
                        // Before Android 10 saving to shared storage needs the write permission
                        if (Build.VERSION.SDK_INT >= 29 || ContextCompat.checkSelfPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE") == 0) {
                            val job2 = SaveImagePermissionJob(
                                srcPath,
                                flag2,
                                Alignment.BottomEnd,
                                action,
                            )
                            TaskRunner.launch(block = job2)
                            // Returning here skips action.invoke(false), so the handler gets false
                            // only when no save job was launched.
                            return
                        }
                        // After this request, execution still reaches action.invoke(false); the
                        // save is not started here.
                        ActivityCompat.requestPermissions(activity, arrayOf("android.permission.WRITE_EXTERNAL_STORAGE"), 0)
                    }
                    action.invoke(false)
                }
            }
            is RemoveWatermarkState -> {
                val bundle2 = Bundle()
                bundle2.putString("content_information", "removewatermark")
                Analytics.logEventWithData(bundle2, "property_reward")
                val bundle3 = Bundle()
                bundle3.putString("content_information", "removewatermark")
                Analytics.logEventWithData(bundle3, "property_utilization")
                // apply sets watermark to false on the attr object held by intent.detail, so the
                // in-memory detail changes along with the saved attributes.
                JigsawRepository.saveAttr(intent.detail.attr.apply {
                    watermark = false
                })
            }
            is AddCoins -> {
                // The new total is the current total plus count, cached and written under
                // total_coins. Count may be negative: 5 plus -8 writes -3.
                val total = CoinConfig.getTotalCoins() + intent.count
                CoinConfig.cachedTotalCoins = total
                (CoinConfig.configLazy.value as MmkvPreferences).putInt(
                    "total_coins",
                    total
                )

                // A total read back below zero is reset to 0 in both cache and preferences, so the
                // example above ends at 0.
                if (CoinConfig.getTotalCoins() < 0) {
                    CoinConfig.cachedTotalCoins = 0
                    (CoinConfig.configLazy.value as MmkvPreferences).putInt(
                        "total_coins",
                        0
                    )
                }
                // Pushed only after the total is stored.
                updateState(StateMapper(27))
            }
            is EffectFinishedState -> {
                sendEvent(EffectFinishedEvent(intent.from, intent.to))
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
