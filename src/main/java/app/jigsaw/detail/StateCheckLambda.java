/*
 * A zero-argument function over one MutableState whose kind selects the read: kinds 0 and 1 test a
 * PlayUiState, 2 returns an Offset, 3 clears a Boolean flag, and 4 and every other value test a
 * LoadStateHolder. The state is read on each invoke, so the result reflects its current value.
 */
package app.jigsaw.detail;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.geometry.Offset;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.home.events.LoadStateHolder;
import app.home.events.UiState;
import app.state.PlayStatus;
import app.state.PlayUiState;

/** Reads or updates {@link #state}; {@link #kind} selects which check is made. */
public final class StateCheckLambda implements Function0 {
    /**
     * The caller must pair each kind with a state of the matching type; otherwise the casts throw
     * ClassCastException.
     */
    public final int kind;
    public final MutableState state;

    public StateCheckLambda(MutableState mutableState, int i) {
        this.kind = i;
        this.state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                State state = this.state;
                // True when the play status is either Success or Finished.
                return Boolean.valueOf(((PlayUiState) state.getValue()).state == PlayStatus.Success || ((PlayUiState) state.getValue()).state == PlayStatus.Finished);
            case 1:
                return Boolean.valueOf(((PlayUiState) this.state.getValue()).state == PlayStatus.Finished);
            case 2:
                return (Offset) this.state.getValue();
            case 3:
                // The only write: sets the flag to false and returns Unit.
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 4:
                return Boolean.valueOf(((LoadStateHolder) this.state.getValue()).state == UiState.Wait);
            // Any kind outside 0–4, negatives included, lands here.
            default:
                return Boolean.valueOf(((LoadStateHolder) this.state.getValue()).state == UiState.Error);
        }
    }
}
