package app.jigsaw.detail;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The end callback of a one-shot play-screen animation: kind 3 (the encourage lottie) clears the
 * flag that shows it, so the animation leaves the screen once it has played.
 */
public final class BannerEvents implements Function0<Unit> {
    public final MutableState state;
    public final int kind;

    public BannerEvents(MutableState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        this.state.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
