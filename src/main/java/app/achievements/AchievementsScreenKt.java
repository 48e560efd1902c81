package app.achievements;

import androidx.compose.runtime.Composer;

import app.ui.compose.RootScreenKt;

/**
 * The achievements screen RouteComposableLambda restarts as kind 16. Nothing in the tree
 * shows what it draws, so it draws nothing.
 */
public final class AchievementsScreenKt {
    private AchievementsScreenKt() {
    }

    /** Takes the changed flags before the composer, as RouteComposableLambda passes them. */
    public static final void AchievementsScreen(int changed, Composer composer) {
        RootScreenKt.emptyRoute(1128268813, 16, changed, composer);
    }
}
