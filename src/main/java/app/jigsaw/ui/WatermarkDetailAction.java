/*
 * Builds a share-or-save request for a JigsawDetail and dispatches it as an intent to the captured
 * PuzzleDetailViewModel. caseId selects the boolean flag on ShareSaveData, and the detail's
 * watermark attribute selects which intent type carries it.
 */
package app.jigsaw.ui;

import com.renleria.puzzle.data.model.JigsawDetail;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.coins.PuzzleDetailViewModel;
import app.data.ShareSaveData;
import app.dialogs.ShareSaveDialogState;
import app.dialogs.ShareSaveState;

public final class WatermarkDetailAction implements Function0 {
    public final int caseId;
    public final JigsawDetail detail;
    public final PuzzleDetailViewModel target;

    public WatermarkDetailAction(JigsawDetail jigsawDetail, PuzzleDetailViewModel puzzleDetailViewModel, int i) {
        this.caseId = i;
        this.detail = jigsawDetail;
        this.target = puzzleDetailViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.caseId) {
            case 0: {
                // caseId 0 builds ShareSaveData with false; a watermarked detail then dispatches a
                // ShareSaveDialogState wrapping that false-flagged data.
                JigsawDetail detail = this.detail;
                ShareSaveData data = new ShareSaveData(detail, false);
                // getAttr() is dereferenced, so the detail must carry non-null attributes.
                boolean watermark = detail.getAttr().getWatermark();
                PuzzleDetailViewModel target = this.target;
                if (watermark) {
                    target.dispatchIntent(new ShareSaveDialogState(data));
                } else {
                    target.dispatchIntent(new ShareSaveState(data));
                }
                return Unit.INSTANCE;
            }
            default: {
                // Every caseId other than 0 lands here and differs from case 0 only in passing
                // true to ShareSaveData.
                JigsawDetail detail = this.detail;
                ShareSaveData data = new ShareSaveData(detail, true);
                boolean watermark = detail.getAttr().getWatermark();
                PuzzleDetailViewModel target = this.target;
                if (watermark) {
                    target.dispatchIntent(new ShareSaveDialogState(data));
                } else {
                    target.dispatchIntent(new ShareSaveState(data));
                }
                return Unit.INSTANCE;
            }
        }
    }
}
