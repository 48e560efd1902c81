/*
 * Two singleton composable lambdas, keyed by fixed group ids, wrapping ListPlaceholder and the
 * empty SkippableContent.
 */
package app.home;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposableLambdas {

    public static final ComposableLambdaImpl contentLambda =
            new ComposableLambdaImpl(1706872308, false, ListPlaceholder.INSTANCE);

    public static final ComposableLambdaImpl footerLambda =
            new ComposableLambdaImpl(1822265331, false, SkippableContent.INSTANCE);
}
