package app.profile;

import androidx.compose.runtime.Composer;

import app.ui.compose.RootScreenKt;

/**
 * The profile screen RouteComposableLambda restarts as kind 9. Nothing in the tree
 * shows what it draws, so it draws nothing.
 */
public final class ProfileScreenKt {
    private ProfileScreenKt() {
    }

    /** Takes the changed flags before the composer, as RouteComposableLambda passes them. */
    public static final void ProfileScreen(int changed, Composer composer) {
        RootScreenKt.emptyRoute(1493118915, 9, changed, composer);
    }
}
