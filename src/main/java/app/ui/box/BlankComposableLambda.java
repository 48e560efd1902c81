/*
 * Composable lambda that emits nothing; its two shared instances differ only in slotIndex, and
 * both branches behave the same.
 */
package app.ui.box;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BlankComposableLambda implements Function2 {
    public static final BlankComposableLambda contentLambda = new BlankComposableLambda(0);
    public static final BlankComposableLambda barLambda = new BlankComposableLambda(1);
    public final int slotIndex;

    public BlankComposableLambda(int slotIndex) {
        this.slotIndex = slotIndex;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (slotIndex) {
            case 0: {
                Composer composer = (Composer) p1;
                // Low two bits equal to 2 mean that no parameter changed. When the composer also
                // allows skipping, the group is closed at once. Otherwise the lambda simply
                // returns, having drawn nothing.
                if ((((Number) p2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) p1;
                if ((((Number) p2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
