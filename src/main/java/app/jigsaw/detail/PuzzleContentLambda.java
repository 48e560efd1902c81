package app.jigsaw.detail;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The body of PuzzleComposables.puzzleLambda: the content DetailContent hands to the anchor's Show
 * as its anchorlFab slot. It captures nothing, so one instance serves every caller. Its only caller
 * names no content for that slot, so it emits no nodes of its own: it skips when the composer
 * allows it and otherwise returns without emitting anything.
 */
public final class PuzzleContentLambda implements Function2<Composer, Integer, Unit> {
    public static final PuzzleContentLambda INSTANCE = new PuzzleContentLambda();

    private PuzzleContentLambda() {
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        if ((changed.intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
