package app.shop;

import androidx.compose.runtime.Composer;

import app.ui.compose.RootScreenKt;

/**
 * The shop screen RouteComposableLambda restarts as kind 10. Nothing in the tree
 * shows what it draws, so it draws nothing.
 */
public final class ShopScreenKt {
    private ShopScreenKt() {
    }

    /** Takes the changed flags before the composer, as RouteComposableLambda passes them. */
    public static final void ShopScreen(int changed, Composer composer) {
        RootScreenKt.emptyRoute(-1686653107, 10, changed, composer);
    }
}
