package app.ui.compose;

import android.graphics.Rect;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import board.BoardLayoutKt;

import app.ui.box.CollectionPagerDefinition;

import app.collection.CollectionDetailScreenKt;
import app.collection.CollectionViewModel;
import app.collection.detail.CollectionDetailItemKt;
import app.collection.detail.CollectionDetailKt;
import app.daily.DailyItemCardKt;
import app.data.RewardData;
import app.data.ShareSaveData;
import app.puzzle.drag.DragController;
import app.puzzle.ui.ThemePickerKt;
import torlerix.GridStateHolder;
import app.util.lazy.EmptyMarker;
import jigsaw.loader.GridSize;
import app.loadstate.LoadStateHolder;
import app.elriren.PagingController;
import box.PuzzleBoxKt;
import app.jigsaw.select.SelectRewardKt;

import com.renleria.puzzle.bean.CollectionBean;
import com.renleria.puzzle.data.model.CollectionDetail;
import com.renleria.puzzle.data.model.DailyDetail;
import com.renleria.puzzle.data.model.JigsawDetail;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda implements Function2 {
    /**
     * Changed bits from the first call. Every branch ORs in bit 0 and normalizes through
     * updateChangedFlags, so a stored 0 goes in as 1.
     */
    public final int changed;
    /**
     * First slot, read per branch as a MutableState, Function0, GridSize, CollectionViewModel,
     * RewardData, Modifier, CollectionBean, CollectionDetail or Rect.
     */
    public final Object firstArg;
    /**
     * Fourth slot, usually a callback. Branch 3 reads it as a PagingController, 5 as a
     * GridStateHolder, 6 as a DragController, 8 as a Rect and the default branch as a Modifier.
     */
    public final Object fourthArg;
    // Selects which composable is restarted.
    public final int switchId;
    /**
     * Second slot, a Function1 callback in most branches. Branch 3 reads a LoadStateHolder, 6 a
     * JigsawDetail and 7 a Function0, which is why the field is an Object although the general
     * constructor declares a Function1.
     */
    public final Object secondArg;
    /**
     * Third slot, mostly the MutableState the target observes. Branches 1, 2, 7, 8 and the default
     * branch read data or a Modifier from it instead.
     */
    public final Object thirdArg;

    /**
     * Fixes switchId at 6 and puts each value in the slot branch 6 reads: modifier, puzzle detail,
     * state and drag controller, in call order.
     */
    public ScreenContentLambda(Modifier modifier, JigsawDetail jigsawDetail, MutableState mutableState, DragController dragController, int changed) {
        this.switchId = 6;
        this.firstArg = modifier;
        this.secondArg = jigsawDetail;
        this.thirdArg = mutableState;
        this.fourthArg = dragController;
        this.changed = changed;
    }

    /**
     * Parameters arrive in slot order third, first, fourth, second. For branch 2 a caller
     * therefore passes the JigsawDetail, the GridSize, the Function0 and then the Function1.
     */
    public ScreenContentLambda(Object thirdArg, Object firstArg, Object fourthArg, Function1 secondArg, int changed, int switchId) {
        this.switchId = switchId;
        this.thirdArg = thirdArg;
        this.firstArg = firstArg;
        this.fourthArg = fourthArg;
        this.secondArg = secondArg;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.switchId) {
            // Each branch unboxes the runtime Integer only for the cast check; its value never
            // reaches the target.
            case 0:
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                MutableState mutableState = (MutableState) this.thirdArg;
                MutableState mutableState2 = (MutableState) this.firstArg;
                Function1 function1 = (Function1) this.secondArg;
                Function1 function1b = (Function1) this.fourthArg;
                // Arguments go out as third, first, second, fourth. Any change to a target's slot
                // order must be matched at the constructor call that fills it.
                ShareSaveDialogKt.ShowShareSaveDialog(mutableState, mutableState2, function1, function1b, composer, flags);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int flags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ShareSaveData shareSaveData = (ShareSaveData) this.thirdArg;
                Function0 function0 = (Function0) this.firstArg;
                Function1 function12 = (Function1) this.secondArg;
                Function1 function13 = (Function1) this.fourthArg;
                ShareSaveDialogKt.ShareSaveDialogContent(shareSaveData, function0, function12, function13, composer2, flags2);
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int flags3 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                JigsawDetail jigsawDetail = (JigsawDetail) this.thirdArg;
                GridSize gridSize = (GridSize) this.firstArg;
                Function0 function02 = (Function0) this.fourthArg;
                Function1 function14 = (Function1) this.secondArg;
                SelectRewardKt.PuzzleItem(jigsawDetail, gridSize, function02, function14, composer3, flags3);
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int flags4 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Arguments go out as first, second, fourth, third, which is where the dedicated
                // constructor for switchId 3 stores them.
                CollectionDetailScreenKt.CollectionContent((CollectionViewModel) this.firstArg, (LoadStateHolder) this.secondArg, (PagingController) this.fourthArg, (MutableState) this.thirdArg, composer4, flags4);
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int flags5 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                MutableState mutableState3 = (MutableState) this.thirdArg;
                RewardData rewardData = (RewardData) this.firstArg;
                Function1 function15 = (Function1) this.secondArg;
                Function1 function16 = (Function1) this.fourthArg;
                BoardLayoutKt.RewardBoard(mutableState3, rewardData, function15, function16, composer5, flags5);
                return Unit.INSTANCE;
            case 5:
                Composer composer6 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int flags6 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                MutableState mutableState4 = (MutableState) this.thirdArg;
                Function0 function04 = (Function0) this.firstArg;
                GridStateHolder gridStateHolder = (GridStateHolder) this.fourthArg;
                Function1 function17 = (Function1) this.secondArg;
                ThemePickerKt.ThemeList(mutableState4, function04, gridStateHolder, function17, composer6, flags6);
                return Unit.INSTANCE;
            case 6:
                Composer composer7 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int flags7 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                Modifier modifier = (Modifier) this.firstArg;
                JigsawDetail jigsawDetail2 = (JigsawDetail) this.secondArg;
                MutableState mutableState5 = (MutableState) this.thirdArg;
                DragController dragController2 = (DragController) this.fourthArg;
                // The four slots go out in name order here, matching the constructor that fixes
                // switchId at 6.
                PuzzleBoxKt.PuzzleBox(modifier, jigsawDetail2, mutableState5, dragController2, composer7, flags7);
                return Unit.INSTANCE;
            case 7:
                Composer composer8 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int flags8 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                CollectionPagerDefinition collectionPagerDefinition = (CollectionPagerDefinition) this.thirdArg;
                CollectionBean collectionBean = (CollectionBean) this.firstArg;
                Function0 function05 = (Function0) this.secondArg;
                Function0 function06 = (Function0) this.fourthArg;
                CollectionDetailKt.CollectionHead(collectionPagerDefinition, collectionBean, function05, function06, composer8, flags8);
                return Unit.INSTANCE;
            case 8:
                Composer composer9 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int flags9 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                Modifier modifier2 = (Modifier) this.thirdArg;
                CollectionDetail collectionDetail = (CollectionDetail) this.firstArg;
                Rect rect = (Rect) this.fourthArg;
                Function1 function18 = (Function1) this.secondArg;
                CollectionDetailItemKt.CollectionDetailItem(modifier2, collectionDetail, rect, function18, composer9, flags9);
                return Unit.INSTANCE;
            // Reached by any switchId other than 0 to 8, including negatives. Unlike the other
            // branches, the Rect from the first slot is cast inline.
            default:
                Composer composer10 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int flags10 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                DailyDetail dailyDetail = (DailyDetail) this.thirdArg;
                Modifier modifier3 = (Modifier) this.fourthArg;
                Function1 function19 = (Function1) this.secondArg;
                DailyItemCardKt.dailyItemCard(dailyDetail, (Rect) this.firstArg, modifier3, function19, composer10, flags10);
                return Unit.INSTANCE;
        }
    }

    /**
     * Stores EmptyMarker instances in the second and fourth slots and takes the other two slots
     * and switchId from the caller.
     */
    public ScreenContentLambda(Object thirdArg, Object firstArg, EmptyMarker emptyMarker, EmptyMarker emptyMarker2, int changed, int switchId) {
        this.switchId = switchId;
        this.thirdArg = thirdArg;
        this.firstArg = firstArg;
        this.secondArg = emptyMarker;
        this.fourthArg = emptyMarker2;
        this.changed = changed;
    }

    /**
     * Fixes switchId at 3. fourthArg receives the PagingController and thirdArg the MutableState,
     * the reverse of their parameter order, which matches what branch 3 casts.
     */
    public ScreenContentLambda(CollectionViewModel collectionModel, LoadStateHolder loadStateHolder, PagingController pagingController, MutableState mutableState, int changed) {
        this.switchId = 3;
        this.firstArg = collectionModel;
        this.secondArg = loadStateHolder;
        this.fourthArg = pagingController;
        this.thirdArg = mutableState;
        this.changed = changed;
    }
}
