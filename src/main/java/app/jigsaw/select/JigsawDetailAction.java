/*
 * Zero-argument action over one JigsawDetail, whose behaviour is fixed by the kind chosen at
 * construction.
 */
package app.jigsaw.select;

import com.renleria.puzzle.data.model.JigsawDetail;

import app.host.JigsawRouter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class JigsawDetailAction implements Function0 {

    public final int kind;
    public final JigsawDetail detail;

    public JigsawDetailAction(JigsawDetail detail, int kind) {
        this.kind = kind;
        this.detail = detail;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                // Kind 0 returns the detail's progress, read from its attributes, instead of Unit.
                return this.detail.getAttr().getProgress();
            }
            default: {
                // Any other kind opens the detail through JigsawRouter with a null callback.
                JigsawRouter.INSTANCE.openDetailWithCallback(this.detail, null);
                return Unit.INSTANCE;
            }
        }
    }
}
