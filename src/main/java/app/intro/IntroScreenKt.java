package app.intro;

import androidx.compose.runtime.Composer;

import app.ui.compose.RootScreenKt;

/**
 * The intro screen RouteComposableLambda restarts as kind 2. Nothing in the tree
 * shows what it draws, so it draws nothing.
 */
public final class IntroScreenKt {
    private IntroScreenKt() {
    }

    /** Takes the changed flags before the composer, as RouteComposableLambda passes them. */
    public static final void IntroScreen(int changed, Composer composer) {
        RootScreenKt.emptyRoute(-436909367, 2, changed, composer);
    }
}
