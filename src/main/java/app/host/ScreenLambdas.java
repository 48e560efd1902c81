/*
 * Creates one shared ComposableLambdaImpl when the class loads, wrapping
 * CollectionGridKeyLambda.INSTANCE under a fixed key.
 */
package app.host;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ScreenLambdas {
    public static final ComposableLambdaImpl screenLambda;

    static {
        screenLambda = new ComposableLambdaImpl(-1696619943, false, CollectionGridKeyLambda.INSTANCE);
    }
}
