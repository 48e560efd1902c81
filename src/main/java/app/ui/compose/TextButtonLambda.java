package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TextButtonLambda implements Function2 {
    public final long backgroundColor;
    public final int changed;
    public final long color;
    public final boolean enabled;
    public final Function0 onClick;
    public final Modifier modifier;
    public final int index;
    public final TextStyle textStyle;
    /**
     * Default-parameter bitmask from the first call. It is passed after the flags without change,
     * so the same parameters keep their defaults.
     */
    public final int mask;

    public TextButtonLambda(Modifier modifier, int index, TextStyle textStyle, long color, boolean enabled, long backgroundColor, Function0 onClick, int changed, int mask) {
        this.modifier = modifier;
        this.index = index;
        this.textStyle = textStyle;
        this.color = color;
        this.enabled = enabled;
        this.backgroundColor = backgroundColor;
        this.onClick = onClick;
        this.changed = changed;
        this.mask = mask;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Only bit 0 is added before normalizing, so a stored 2 goes in as 3. The runtime's own
        // Integer is unboxed and ignored.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        PuzzleButtonKt.StyledPuzzleButton(this.modifier, this.index, this.textStyle, this.color, this.enabled, this.backgroundColor, this.onClick, composer, flags, this.mask);
        return Unit.INSTANCE;
    }
}
