/*
 * Builds two callbacks that route share and save outcomes for a jigsaw detail into a
 * PuzzleDetailViewModel: share data becomes a dialog or direct-save intent chosen by watermark,
 * and a successful save is logged before its result is sent.
 */
package app.jigsaw.action

import app.analytics2.Analytics
import app.analytics2.AnalyticsBehavior
import app.coins.PuzzleDetailViewModel
import app.data.ShareSaveData
import app.dialogs.SaveResult
import app.dialogs.ShareSaveDialogState
import app.dialogs.ShareSaveState
import app.firestore.AppContextHolder
import app.util.BaseValueEncoder
import com.renleria.puzzle.data.model.JigsawDetail

/**
 * 根据 [detail] 是否带水印，向 [events] 派发对应的分享保存意图。
 */
internal fun ShareResultHandler(detail: JigsawDetail, events: PuzzleDetailViewModel): (ShareSaveData) -> Unit = {
    if (detail.attr.watermark) {
        // Watermarked details go through the dialog state.
        events.dispatchIntent(ShareSaveDialogState(it))
    } else {
        // Without a watermark the data is dispatched straight as ShareSaveState.
        events.dispatchIntent(ShareSaveState(it))
    }
}

/**
 * 保存结果回调：成功时更新 [detail] 并在首日上报埋点，然后向 [events] 派发 [SaveResult]。
 */
internal fun SaveResultHandler(detail: JigsawDetail, events: PuzzleDetailViewModel): (Boolean) -> Unit = {
    if (it) {
        BaseValueEncoder.logPictureSave(detail, false)
        // Failed saves skip all logging but still reach sendEvent.
        if (AppContextHolder.withinOneDay) {
            Analytics.logEvent(
                "day1_share_1pic", AnalyticsBehavior.AppLifecycle
            )
        }
    }
    events.sendEvent(SaveResult(it))
}
