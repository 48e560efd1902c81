/*
 * All fields are final and set only in the constructor, so each repeat passes identical values to
 * AnimatedLabelKt.animatedLabel, and only the Composer changes. The captured arguments cover a
 * loading flag, four float sizes, four colors held as longs, two strings and a text style,
 * followed by three flag ints.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for AnimatedLabelKt.animatedLabel; it holds every argument so the call can be repeated
 * with the same values.
 */
public final class StyledTextComposableLambda implements Function2 {
    public final boolean isLoading;
    public final Modifier modifier;
    public final float width;
    public final float height;
    public final float cornerRadius;
    /**
     * The four colors are kept as raw long values and passed to the call without conversion.
     */
    public final long backgroundColor;
    public final long contentColor;
    public final long trackColor;
    public final long progressColor;
    public final float strokeWidth;
    public final String title;
    public final String message;
    public final TextStyle textStyle;
    /**
     * changed1 is a second flag int, sent on each repeat without the bit-0 change that changed
     * gets.
     */
    public final int changed;
    public final int changed1;
    /**
     * defaults is passed through unchanged, without updateChangedFlags.
     */
    public final int defaults;

    /**
     * The parameter order matches the animatedLabel call in invoke, so the arguments pass across
     * position by position.
     */
    public StyledTextComposableLambda(boolean isLoading, Modifier modifier, float width, float height, float cornerRadius,
            long backgroundColor, long contentColor, long trackColor, long progressColor, float strokeWidth,
            String title, String message, TextStyle textStyle, int changed, int changed1, int defaults) {
        this.isLoading = isLoading;
        this.modifier = modifier;
        this.width = width;
        this.height = height;
        this.cornerRadius = cornerRadius;
        this.backgroundColor = backgroundColor;
        this.contentColor = contentColor;
        this.trackColor = trackColor;
        this.progressColor = progressColor;
        this.strokeWidth = strokeWidth;
        this.title = title;
        this.message = message;
        this.textStyle = textStyle;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // A non-Composer first argument throws ClassCastException, and a null Integer throws
        // NullPointerException; the Integer's value is never read.
        Composer composer = (Composer) o;
        ((Integer) o1).getClass();
        // For stored changed 0 and changed1 0, the call receives updateChangedFlags(1) and
        // updateChangedFlags(0), with defaults unchanged.
        AnimatedLabelKt.animatedLabel(this.isLoading, this.modifier, this.width, this.height, this.cornerRadius, this.backgroundColor, this.contentColor, this.trackColor, this.progressColor, this.strokeWidth, this.title, this.message, this.textStyle, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.changed1), this.defaults);
        return Unit.INSTANCE;
    }
}
