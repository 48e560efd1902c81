/*
 * Provides a no-argument callback that writes a fixed value into a captured MutableFloatState:
 * caseId 0 sets 1.0, and every other caseId sets 0.0. Each invoke returns Unit, so repeated calls
 * only rewrite the same value.
 */
package app.jigsaw.ui;

import androidx.compose.runtime.MutableFloatState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FloatStateSetter implements Function0 {
    public final int caseId;
    public final MutableFloatState state;

    public FloatStateSetter(MutableFloatState mutableFloatState, int i) {
        this.caseId = i;
        this.state = mutableFloatState;
    }

    @Override
    public final Object invoke() {
        switch (this.caseId) {
            case 0:
                this.state.setFloatValue(1.0F);
                return Unit.INSTANCE;
            default:
                this.state.setFloatValue(0.0F);
                return Unit.INSTANCE;
        }
    }
}
