/*
 * Holds a shared ComposableLambdaImpl around the empty content lambda, created once in the static
 * initializer.
 */
package app.ui.box;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class NoOpContent {
    public static final ComposableLambdaImpl contentLambda;

    static {
        contentLambda = new ComposableLambdaImpl(1577349659, false, BlankComposableLambda.contentLambda);
        new ComposableLambdaImpl(712752621, false, BlankComposableLambda.barLambda);
    }
}
