package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;

/**
 * The root screen RouteComposableLambda restarts as kind 0. Nothing in the tree
 * shows what it draws, so it draws nothing.
 */
public final class RootScreenKt {
    private RootScreenKt() {
    }

    /** Takes the changed flags before the composer, as RouteComposableLambda passes them. */
    public static final void RootScreen(int changed, Composer composer) {
        emptyRoute(124758903, 0, changed, composer);
    }

    /**
     * The body of each route screen that RouteComposableLambda restarts and no file held: a restart
     * group under key that draws nothing and restarts as kind.
     */
    public static void emptyRoute(int key, int kind, int changed, Composer composer) {
        Composer restartGroup = composer.startRestartGroup(key);
        if (changed == 0 && restartGroup.getSkipping()) {
            restartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope scope = restartGroup.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new RouteComposableLambda(changed, kind));
        }
    }
}
