/*
 * Keeps one ComposableLambdaImpl in a static field, built once at class initialization around
 * AnimatedShadowBox.instance under a fixed key, so every caller shares it.
 */
package app.jigsaw.ui;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposableLambdaHolder {
    public static final ComposableLambdaImpl composableLambda;

    static {
        Object instance = AnimatedShadowBox.instance;
        composableLambda = new ComposableLambdaImpl(-151002054, false, instance);
    }
}
