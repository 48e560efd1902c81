package app.rank;

import androidx.compose.runtime.Composer;

import app.ui.compose.RootScreenKt;

/**
 * The rank screen RouteComposableLambda restarts as kind 15. Nothing in the tree
 * shows what it draws, so it draws nothing.
 */
public final class RankScreenKt {
    private RankScreenKt() {
    }

    /** Takes the changed flags before the composer, as RouteComposableLambda passes them. */
    public static final void RankScreen(int changed, Composer composer) {
        RootScreenKt.emptyRoute(-1928873715, 15, changed, composer);
    }
}
