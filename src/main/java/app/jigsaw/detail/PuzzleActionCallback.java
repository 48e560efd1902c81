/*
 * No-argument callback that sends one intent, chosen by kind, to the PictureGameViewModel and
 * returns Unit.
 */
package app.jigsaw.detail;

import app.state.ClearLayout;
import app.state.LoadData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PuzzleActionCallback implements Function0 {
    public final int kind;
    public final PictureGameViewModel controller;

    public PuzzleActionCallback(int kind, PictureGameViewModel controller) {
        this.kind = kind;
        this.controller = controller;
    }

    @Override
    public final Object invoke() {
        // Only kind 1 sends ClearLayout; 0 and every other value send LoadData, so kind 2, for
        // example, loads data again.
        switch (this.kind) {
            case 0:
                this.controller.handleIntent(LoadData.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                this.controller.handleIntent(ClearLayout.INSTANCE);
                return Unit.INSTANCE;
            default:
                this.controller.handleIntent(LoadData.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
