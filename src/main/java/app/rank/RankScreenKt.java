package app.rank;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;

import app.ui.compose.RouteComposableLambda;

/**
 * The rank screen RouteComposableLambda restarts as kind 15. Nothing in the tree
 * shows what it draws, so it draws nothing.
 */
public final class RankScreenKt {
    private RankScreenKt() {
    }

    /** Takes the changed flags before the composer, as RouteComposableLambda passes them. */
    public static final void RankScreen(int changed, Composer composer) {
        Composer restartGroup = composer.startRestartGroup(-1928873715);
        if (changed == 0 && restartGroup.getSkipping()) {
            restartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope scope = restartGroup.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new RouteComposableLambda(changed, 15));
        }
    }
}
