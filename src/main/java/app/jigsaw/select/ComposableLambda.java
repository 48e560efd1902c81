/*
 * Packs four Compose restart lambdas into one Function2. The constructor that is used fixes kind
 * and fills six shared slots with that call's arguments. invoke(composer, changed) then calls the
 * matching composable again with those arguments and the given composer: kind 0 calls
 * PuzzleDetailCard, 1 WheelPicker, 2 syncSelection and 3 ProgressBar. Slot types differ by kind,
 * so each branch casts the slots back to the types its constructor stored, and a slot read under
 * the wrong kind would throw ClassCastException.
 */
package app.jigsaw.select;

import android.graphics.Rect;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.guide.ui2.GuideController;

import com.renleria.puzzle.data.model.JigsawDetail;
import com.renleria.puzzle.data.model.ProgressDetail;

import jigsaw.loader.GridSize;

import kotlinx.coroutines.CoroutineScope;

import progress.ProgressBarComposable;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableLambda implements Function2 {

    /**
     * Changed mask captured from the original call. Every branch ORs in bit 0 and passes the
     * result through updateChangedFlags before forwarding it.
     */
    public final int $changed;
    /**
     * The slot names fit kind 0 only. Kind 1 keeps the guide controller in $onPlay. Kind 2 keeps
     * the coroutine scope in $modifier, the list state in $puzzle, the item list in $onPlay and
     * the snap holder in $onSelect. Kind 3 keeps the update callback in $onSelect and the pause
     * callback in $onPlay.
     */
    public final Object $modifier;
    public final Object $puzzle;
    public final Object $originalSize;
    public final Object $onPlay;
    public final Object $onSelect;
    /**
     * Chooses the branch in invoke. The constructors set only 0 to 3, and any value other than 0,
     * 1 or 2 falls to the ProgressBar branch.
     */
    public final int kind;

    public ComposableLambda(Modifier modifier, JigsawDetail puzzle, GridSize originalSize, Function0 onPlay,
        Function1 onSelect, int changed) {
        this.kind = 0;
        $modifier = modifier;
        $puzzle = puzzle;
        $originalSize = originalSize;
        this.$onPlay = onPlay;
        this.$onSelect = onSelect;
        $changed = changed;
    }

    /**
     * Kind 1: the wheel list goes into $puzzle and the selected grid size into $originalSize.
     */
    public ComposableLambda(Modifier modifier, List wheelItems, GridSize selectedRowCol, Function1 onSelect,
        GuideController guideController, int changed) {
        this.kind = 1;
        $modifier = modifier;
        $puzzle = wheelItems;
        $originalSize = selectedRowCol;
        this.$onSelect = onSelect;
        this.$onPlay = guideController;
        $changed = changed;
    }

    /**
     * This constructor sets kind 3, although it is declared before the kind 2 constructor.
     * Progress goes into $puzzle and the area rectangle into $originalSize.
     */
    public ComposableLambda(ProgressDetail progress, Rect areaSize, Modifier modifier, Function1 onUpdate,
        Function1 onPause, int changed) {
        this.kind = 3;
        $puzzle = progress;
        $originalSize = areaSize;
        $modifier = modifier;
        this.$onSelect = onUpdate;
        this.$onPlay = onPause;
        $changed = changed;
    }

    /**
     * Kind 2 reuses even $modifier, which here holds a CoroutineScope rather than a Modifier.
     */
    public ComposableLambda(CoroutineScope scopeHolder, LazyListState listState, List wheelItems,
        WheelSnapState holder, GridSize selectedRowCol, int changed) {
        this.kind = 2;
        $modifier = scopeHolder;
        $puzzle = listState;
        this.$onPlay = wheelItems;
        this.$onSelect = holder;
        $originalSize = selectedRowCol;
        $changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int superInitIndex;
        switch(this.kind) {
            case 0: {
                Composer composer = (Composer)composerArg;
                ((Integer)changedArg).intValue();
                // Because 1 is ORed in first, a stored mask of 6 reaches updateChangedFlags as 7.
                // Each later branch does the same.
                superInitIndex = RecomposeScopeImplKt.updateChangedFlags($changed | 1);
                SelectRewardKt.PuzzleDetailCard(((Modifier)$modifier),
                        ((JigsawDetail)$puzzle), ((GridSize)$originalSize),
                        ((Function0)this.$onPlay),
                        ((Function1)this.$onSelect),
                    composer, superInitIndex);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer)composerArg;
                ((Integer)changedArg).getClass();
                superInitIndex = RecomposeScopeImplKt.updateChangedFlags($changed | 1);
                Function1 onSelect = ((Function1)this.$onSelect);
                GuideController guideController = ((GuideController)this.$onPlay);
                WheelPickerKt.WheelPicker(((Modifier)$modifier),
                        ((List)$puzzle), ((GridSize)$originalSize),
                        onSelect, guideController, composer, superInitIndex);
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer)composerArg;
                ((Integer)changedArg).getClass();
                superInitIndex = RecomposeScopeImplKt.updateChangedFlags($changed | 1);
                CoroutineScope scope = ((CoroutineScope)$modifier);
                WheelSnapState holder = ((WheelSnapState)this.$onSelect);
                GridSize selectedRowCol = ((GridSize)$originalSize);
                // The arguments go back in syncSelection's order, which differs from the order the
                // slots were filled in.
                WheelPickerKt.syncSelection(scope, ((LazyListState)$puzzle),
                        ((List)this.$onPlay), holder, selectedRowCol, composer,
                    superInitIndex);
                return Unit.INSTANCE;
            }
            // Handles kind 3, the only other value any constructor sets.
            default: {
                Composer composer = (Composer)composerArg;
                ((Integer)changedArg).getClass();
                superInitIndex = RecomposeScopeImplKt.updateChangedFlags($changed | 1);
                Function1 onUpdate = ((Function1)this.$onSelect);
                Function1 onPause = ((Function1)this.$onPlay);
                ProgressBarComposable.INSTANCE.ProgressBar(((ProgressDetail)$puzzle),
                        ((Rect)$originalSize), ((Modifier)$modifier), onUpdate, onPause, composer,
                    superInitIndex);
                return Unit.INSTANCE;
            }
        }
    }
}
