package app.profile;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;

import app.ui.compose.RouteComposableLambda;

/**
 * The profile screen RouteComposableLambda restarts as kind 9. Nothing in the tree
 * shows what it draws, so it draws nothing.
 */
public final class ProfileScreenKt {
    private ProfileScreenKt() {
    }

    /** Takes the changed flags before the composer, as RouteComposableLambda passes them. */
    public static final void ProfileScreen(int changed, Composer composer) {
        Composer restartGroup = composer.startRestartGroup(1493118915);
        if (changed == 0 && restartGroup.getSkipping()) {
            restartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope scope = restartGroup.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new RouteComposableLambda(changed, 9));
        }
    }
}
