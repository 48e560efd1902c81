package app.previews;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;

import app.ui.compose.RouteComposableLambda;

/**
 * The five previews RouteComposableLambda restarts as kinds 4 to 8. Nothing in the tree shows what
 * they draw, so each draws nothing. Each takes the changed flags before the composer, as
 * RouteComposableLambda passes them.
 */
public final class PreviewsKt {
    private PreviewsKt() {
    }

    public static final void TitlePreview(int changed, Composer composer) {
        Composer restartGroup = composer.startRestartGroup(-1360821818);
        if (changed == 0 && restartGroup.getSkipping()) {
            restartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope scope = restartGroup.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new RouteComposableLambda(changed, 4));
        }
    }

    public static final void ContentPreview(int changed, Composer composer) {
        Composer restartGroup = composer.startRestartGroup(1715335941);
        if (changed == 0 && restartGroup.getSkipping()) {
            restartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope scope = restartGroup.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new RouteComposableLambda(changed, 5));
        }
    }

    public static final void ListPreview(int changed, Composer composer) {
        Composer restartGroup = composer.startRestartGroup(-1725875436);
        if (changed == 0 && restartGroup.getSkipping()) {
            restartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope scope = restartGroup.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new RouteComposableLambda(changed, 6));
        }
    }

    public static final void CardPreview(int changed, Composer composer) {
        Composer restartGroup = composer.startRestartGroup(-1468781470);
        if (changed == 0 && restartGroup.getSkipping()) {
            restartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope scope = restartGroup.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new RouteComposableLambda(changed, 7));
        }
    }

    public static final void FooterPreview(int changed, Composer composer) {
        Composer restartGroup = composer.startRestartGroup(-453393161);
        if (changed == 0 && restartGroup.getSkipping()) {
            restartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope scope = restartGroup.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new RouteComposableLambda(changed, 8));
        }
    }
}
