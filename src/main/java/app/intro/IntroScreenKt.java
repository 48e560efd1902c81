package app.intro;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;

import app.ui.compose.RouteComposableLambda;

/**
 * The intro screen RouteComposableLambda restarts as kind 2. Nothing in the tree
 * shows what it draws, so it draws nothing.
 */
public final class IntroScreenKt {
    private IntroScreenKt() {
    }

    /** Takes the changed flags before the composer, as RouteComposableLambda passes them. */
    public static final void IntroScreen(int changed, Composer composer) {
        Composer restartGroup = composer.startRestartGroup(-436909367);
        if (changed == 0 && restartGroup.getSkipping()) {
            restartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope scope = restartGroup.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new RouteComposableLambda(changed, 2));
        }
    }
}
