/*
 * Click handler that, when enabled, flips the Boolean held in checkedState and passes the new
 * value to onChange; when disabled it does nothing and onChange is not called.
 */
package app.puzzle.ui;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ToggleOnClick implements Function0 {
    public final boolean enabled;
    public final MutableState checkedState;
    public final Function1 onChange;

    public ToggleOnClick(boolean enabled, MutableState checkedState, Function1 onChange) {
        this.enabled = enabled;
        this.checkedState = checkedState;
        this.onChange = onChange;
    }

    @Override
    public final Object invoke() {
        if (this.enabled) {
            MutableState mutableState = this.checkedState;
            // The state is written before onChange reads it back, so the callback sees the flipped
            // value: false becomes true.
            mutableState.setValue(true ^ ((Boolean) mutableState.getValue()).booleanValue());
            this.onChange.invoke(mutableState.getValue());
        }
        return Unit.INSTANCE;
    }
}
