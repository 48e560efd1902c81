/*
 * Restart lambda for one wheel row. It captures every argument of a WheelItem call and, when
 * invoked with a composer, calls WheelPickerKt.WheelItem again with the same arguments in the same
 * order, that composer and an updated changed mask. All captures are final, so each restart reuses
 * the values from the call that created the lambda.
 */
package app.jigsaw.select;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.guide.ui2.GuideController;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class JigsawContentComposable implements Function2 {

    public final int $changed;
    /**
     * Row and column held as one long and forwarded unchanged.
     */
    public final long $rowCol;
    public final Modifier $modifier;
    public final float $itemSize;
    public final int $index;
    public final boolean $selectedRow;
    public final WheelInfo $this_WheelItem;
    public final GuideController $guideController;

    public JigsawContentComposable(Modifier modifier, WheelInfo wheelInfo, int index, float itemSize, long rowCol,
        boolean selectedRow, GuideController guideController, int changed) {
        $modifier = modifier;
        $this_WheelItem = wheelInfo;
        $index = index;
        $itemSize = itemSize;
        $rowCol = rowCol;
        $selectedRow = selectedRow;
        $guideController = guideController;
        $changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        ((Integer)changedArg).intValue();
        // Bit 0 is ORed into the captured mask before updateChangedFlags, so a captured 4 is
        // passed as 5.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags($changed | 1);
        boolean selectedRow = $selectedRow;
        GuideController controller = $guideController;
        Modifier modifier = $modifier;
        WheelInfo this_WheelItem = $this_WheelItem;
        int index = $index;

        WheelPickerKt.WheelItem(modifier, this_WheelItem, index, $itemSize, $rowCol, selectedRow, controller,
                 composer,
            changedFlags);
        return Unit.INSTANCE;
    }

}
