package app.gallery;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;

import app.ui.compose.RouteComposableLambda;

/**
 * The gallery screen RouteComposableLambda restarts as kind 13. Nothing in the tree
 * shows what it draws, so it draws nothing.
 */
public final class GalleryScreenKt {
    private GalleryScreenKt() {
    }

    /** Takes the changed flags before the composer, as RouteComposableLambda passes them. */
    public static final void GalleryScreen(int changed, Composer composer) {
        Composer restartGroup = composer.startRestartGroup(436784277);
        if (changed == 0 && restartGroup.getSkipping()) {
            restartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope scope = restartGroup.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new RouteComposableLambda(changed, 13));
        }
    }
}
