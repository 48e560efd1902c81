/*
 * Holds two composable lambdas created once when the class is first loaded and then shared by
 * every caller. Both are built with composableLambdaInstance using fixed keys and tracking turned
 * off; one wraps BackIconButton.INSTANCE, the other wraps the function returned by
 * getAnimatedThemeContent.
 */
package app.puzzle.ui;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public abstract class ComposableSingletons {
    public static final ComposableLambda backIconButtonLambda;
    public static final ComposableLambda animatedThemeContentLambda;

    static {
        BackIconButton backIconButton = BackIconButton.INSTANCE;
        // The adapter forwards scope, composer and changed flags unchanged and returns Unit.
        backIconButtonLambda = ComposableLambdaKt.composableLambdaInstance(1973914527, false, (Function3<BoxScope, Composer, Integer, Unit>) (scope, composer, changed) -> { backIconButton.invoke(scope, composer, changed); return Unit.INSTANCE; });
        Function3 animatedThemeContent = AnimatedThemeContentKt.getAnimatedThemeContent();
        animatedThemeContentLambda = ComposableLambdaKt.composableLambdaInstance(-530532030, false, animatedThemeContent);
    }
}
