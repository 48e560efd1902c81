/*
 * Replays one of two composable calls from a Function2 of composer and flags. Kind 0 shows a
 * dialog through DialogContent.showDialog, and any other kind draws RecentPuzzleCardKt.tdp0. The
 * constructor used fixes kind, and with it the meaning of the shared target, data and content
 * slots.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import kotlin.Function;

import com.renleria.puzzle.data.model.JigsawDetail;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class JigsawViewLambda implements Function2 {
    public final int kind;
    public final Object target;
    public final boolean flag;
    public final Object data;
    public final Function content;
    public final int changed;

    /**
     * Sets kind 1, so invoke takes the default branch and casts target to Modifier and data to
     * JigsawDetail.
     */
    public JigsawViewLambda(Modifier target, boolean flag, JigsawDetail data, Function1 content, int changed) {
        this.kind = 1;
        this.target = target;
        this.flag = flag;
        this.data = data;
        this.content = content;
        this.changed = changed;
    }

    /**
     * Sets kind 0, so target is the Function0 and data the PopupLayoutProperties handed to
     * showDialog.
     */
    public JigsawViewLambda(boolean flag, Function0 target, PopupLayoutProperties data, ComposableLambdaImpl content, int changed) {
        this.kind = 0;
        this.flag = flag;
        this.target = target;
        this.data = data;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                ComposableLambdaImpl composableLambdaImpl = (ComposableLambdaImpl) this.content;
                // The incoming flags are ignored. The stored mask, with its lowest bit set, is
                // rewritten by updateChangedFlags and passed on.
                DialogContent.showDialog(this.flag, (Function0) this.target, (PopupLayoutProperties) this.data, (Function2) composableLambdaImpl, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                // Same replay for the card, except that content is passed as a Function1 rather
                // than as a composable lambda.
                com.moloco.sdk.internal.publisher.nativead.RecentPuzzleCardKt.tdp0((Modifier) this.target, this.flag, (JigsawDetail) this.data, (Function1) this.content, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
