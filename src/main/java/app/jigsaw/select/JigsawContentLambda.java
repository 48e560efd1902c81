/*
 * Holds the arguments of one of three composable calls so that invoking it with a Composer repeats
 * that exact call. Each constructor fixes the variant, which selects the target: 0 is BottomPanel,
 * 1 is PuzzleScreen and 2 is LoadingContainer. Each constructor also fills the six generic object
 * slots, the action and the changed flags. invoke casts the slots back to the types its
 * constructor accepted. The order of fields in each call matters, because the slot numbers do not
 * follow the parameter order the same way in every constructor.
 */
package app.jigsaw.select;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.ui.Modifier;

import com.renleria.puzzle.data.model.JigsawDetail;

import app.puzzle.drag.DragController;

import app.puzzle.ui.GameScreenKt;

import app.jigsaw.detail.PictureGameViewModel;

import app.loadstate.LoadingContainerKt;

import app.loadstate.LoadStateHolder;

import app.guide.ui2.GuideController;

import jigsaw.loader.GridSize;

import jigsaw.loader.JigsawData;

import kotlin.jvm.functions.Function3;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda that calls one of three composables again with the arguments it captured.
 */
public final class JigsawContentLambda implements Function2 {
    /**
     * Selects the target composable; it is set only by the constructor that was used, so it always
     * agrees with the types held in the slots.
     */
    public final int variant;
    public final Object first;
    public final Object second;
    public final Function0 action;
    public final Object third;
    public final Object fourth;
    /**
     * Holds a different type in each variant, so its value can be read only together with the
     * variant.
     */
    public final Object fifth;
    public final Object sixth;
    /**
     * These are the caller's changed flags; they are stored unchanged and are adjusted only when
     * invoke runs.
     */
    public final int changed;

    public JigsawContentLambda(JigsawDetail jigsawDetail, List list, GridSize gridSize, Function0 function0, Function1 function1, Function0 function02, GuideController guideController, int i) {
        this.variant = 0;
        this.first = jigsawDetail;
        this.second = list;
        this.third = gridSize;
        this.action = function0;
        // The Function1 goes into fifth and the second Function0 into fourth, which is the reverse
        // of their parameter order; case 0 of invoke reads them back the same crossed way.
        this.fifth = function1;
        this.fourth = function02;
        this.sixth = guideController;
        this.changed = i;
    }

    public JigsawContentLambda(Modifier modifier, LoadStateHolder loadStateHolder, Function0 function0, Function3 contentSlot, Function3 contentSlot2, Function3 contentSlot3, ComposableLambdaImpl composableLambdaImpl, int i) {
        this.variant = 2;
        this.first = modifier;
        this.second = loadStateHolder;
        this.action = function0;
        this.third = contentSlot;
        this.fourth = contentSlot2;
        this.fifth = contentSlot3;
        this.sixth = composableLambdaImpl;
        this.changed = i;
    }

    public JigsawContentLambda(PictureGameViewModel pictureGameViewModel, DragController dragController, State state, JigsawData jigsawData, SnapshotStateList snapshotStateList, SnapshotStateList snapshotStateList2, Function0 function0, int i) {
        this.variant = 1;
        this.first = pictureGameViewModel;
        this.second = dragController;
        this.third = state;
        this.fourth = jigsawData;
        this.fifth = snapshotStateList;
        this.sixth = snapshotStateList2;
        this.action = function0;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument is unboxed and then ignored, so only the Composer and the stored
        // fields decide the call.
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Sets the lowest bit of the captured flags before passing them through
                // updateChangedFlags; every branch does this the same way.
                int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                BottomPanelKt.BottomPanel((JigsawDetail) this.first, (List) this.second, (GridSize) this.third, this.action, (Function1) this.fifth, (Function0) this.fourth, (GuideController) this.sixth, composer, iUpdateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int iUpdateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                GameScreenKt.PuzzleScreen((PictureGameViewModel) this.first, (DragController) this.second, (State) this.third, (JigsawData) this.fourth, (SnapshotStateList) this.fifth, (SnapshotStateList) this.sixth, this.action, composer2, iUpdateChangedFlags2);
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                int iUpdateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Unlike the other two calls, this one ends with an extra trailing 0 argument;
                // sixth was stored as a ComposableLambdaImpl and is passed on as a Function3.
                LoadingContainerKt.LoadingContainer((Modifier) this.first, (LoadStateHolder) this.second, this.action, (Function3) this.third, (Function3) this.fourth, (Function3) this.fifth, (Function3) (ComposableLambdaImpl) this.sixth, composer3, iUpdateChangedFlags3, 0);
                return Unit.INSTANCE;
        }
    }
}
