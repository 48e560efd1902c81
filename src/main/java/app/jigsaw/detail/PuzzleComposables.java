/*
 * Holds one ComposableLambdaImpl wrapping PuzzleContentLambda.INSTANCE, created once at class
 * initialization and shared by every reader of puzzleLambda.
 */
package app.jigsaw.detail;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class PuzzleComposables {
    public static final ComposableLambdaImpl puzzleLambda;

    static {
        PuzzleContentLambda lambda = PuzzleContentLambda.INSTANCE;
        puzzleLambda = new ComposableLambdaImpl(-1593704137, false, lambda);
    }
}
