/*
 * Composable content that places PuzzleBox at the top-end corner of the enclosing box, passing it
 * the captured JigsawDetail, state and DragController.
 */
package app.jigsaw.detail;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import app.puzzle.drag.DragController;

import com.renleria.puzzle.data.model.JigsawDetail;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import box.PuzzleBoxKt;

public final class PuzzleBoxContent implements Function2 {
    /**
     * BoxScope of the parent Box, needed because align is called through that scope.
     */
    public final BoxScope scope;
    public final JigsawDetail config;
    public final MutableState gaugeSpeed;
    public final DragController consumer;

    public PuzzleBoxContent(BoxScope scope, JigsawDetail config, MutableState gaugeSpeed, DragController consumer) {
        this.scope = scope;
        this.config = config;
        this.gaugeSpeed = gaugeSpeed;
        this.consumer = consumer;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer $composer = (Composer) composerArg;
        // The call is skipped when the low two changed bits equal 2 and the composer is skipping,
        // which leaves the previous PuzzleBox output in place.
        if ((((Number) changedArg).intValue() & 3) == 2) {
            if ($composer.getSkipping()) {
                $composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        // The alignment comes from scope, so the modifier is built fresh on each run that is not
        // skipped.
        PuzzleBoxKt.PuzzleBox(this.scope.align(Modifier.Companion, Alignment.Companion.getTopEnd()), this.config, this.gaugeSpeed, this.consumer, $composer, 384);
        return Unit.INSTANCE;
    }
}
