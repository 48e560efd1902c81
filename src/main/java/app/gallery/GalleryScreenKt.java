package app.gallery;

import androidx.compose.runtime.Composer;

import app.ui.compose.RootScreenKt;

/**
 * The gallery screen RouteComposableLambda restarts as kind 13. Nothing in the tree
 * shows what it draws, so it draws nothing.
 */
public final class GalleryScreenKt {
    private GalleryScreenKt() {
    }

    /** Takes the changed flags before the composer, as RouteComposableLambda passes them. */
    public static final void GalleryScreen(int changed, Composer composer) {
        RootScreenKt.emptyRoute(436784277, 13, changed, composer);
    }
}
