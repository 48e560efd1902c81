package app.puzzle.ui;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposableSingletons {
    public static final ComposableLambdaImpl backIconButtonLambda;
    public static final ComposableLambdaImpl animatedThemeContentLambda;

    static {
        // Both lambdas are created once at class initialization and shared by every caller; their
        // integer keys differ.
        BackIconButton backIconButton = BackIconButton.INSTANCE;
        backIconButtonLambda = new ComposableLambdaImpl(1973914527, backIconButton, false);
        AnimatedThemeContent animatedThemeContent = AnimatedThemeContent.INSTANCE;
        animatedThemeContentLambda = new ComposableLambdaImpl(-530532030, animatedThemeContent, false);
    }
}
