/*
 * Holds the arguments of one PuzzleButtonKt.PuzzleButtonBox call and repeats that call each time
 * invoke runs. The fields are final and set only in the constructor, so every repeat passes the
 * same modifier, click handler, colors, enabled flag and content; only the Composer changes
 * between calls.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ContentComposableLambda implements Function2 {
    public final Modifier modifier;
    public final Function0 onClick;
    public final long backgroundColor;
    public final boolean enabled;
    public final long contentColor;
    public final ComposableLambdaImpl content;
    public final int changed;

    public ContentComposableLambda(Modifier modifier, Function0 onClick, long backgroundColor, boolean enabled, long contentColor, ComposableLambdaImpl content, int changed) {
        this.modifier = modifier;
        this.onClick = onClick;
        this.backgroundColor = backgroundColor;
        this.enabled = enabled;
        this.contentColor = contentColor;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a Composer or the cast throws ClassCastException. The second
        // is cast to Integer and checked only for null, and its value is not used.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The content is cast to Function3 for the call, and the saved flags get bit 0 set first,
        // so a stored 4 is passed to updateChangedFlags as 5.
        PuzzleButtonKt.PuzzleButtonBox(this.modifier, this.onClick, this.backgroundColor, this.enabled, this.contentColor, (Function3) this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
