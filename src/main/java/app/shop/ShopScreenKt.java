package app.shop;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;

import app.ui.compose.RouteComposableLambda;

/**
 * The shop screen RouteComposableLambda restarts as kind 10. Nothing in the tree
 * shows what it draws, so it draws nothing.
 */
public final class ShopScreenKt {
    private ShopScreenKt() {
    }

    /** Takes the changed flags before the composer, as RouteComposableLambda passes them. */
    public static final void ShopScreen(int changed, Composer composer) {
        Composer restartGroup = composer.startRestartGroup(-1686653107);
        if (changed == 0 && restartGroup.getSkipping()) {
            restartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope scope = restartGroup.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new RouteComposableLambda(changed, 10));
        }
    }
}
