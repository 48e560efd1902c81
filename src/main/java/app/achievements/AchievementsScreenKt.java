package app.achievements;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;

import app.ui.compose.RouteComposableLambda;

/**
 * The achievements screen RouteComposableLambda restarts as kind 16. Nothing in the tree
 * shows what it draws, so it draws nothing.
 */
public final class AchievementsScreenKt {
    private AchievementsScreenKt() {
    }

    /** Takes the changed flags before the composer, as RouteComposableLambda passes them. */
    public static final void AchievementsScreen(int changed, Composer composer) {
        Composer restartGroup = composer.startRestartGroup(1128268813);
        if (changed == 0 && restartGroup.getSkipping()) {
            restartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope scope = restartGroup.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new RouteComposableLambda(changed, 16));
        }
    }
}
