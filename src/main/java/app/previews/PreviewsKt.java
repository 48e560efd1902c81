package app.previews;

import androidx.compose.runtime.Composer;

import app.ui.compose.RootScreenKt;

/**
 * The five previews RouteComposableLambda restarts as kinds 4 to 8. Nothing in the tree shows what
 * they draw, so each draws nothing. Each takes the changed flags before the composer, as
 * RouteComposableLambda passes them.
 */
public final class PreviewsKt {
    private PreviewsKt() {
    }

    public static final void TitlePreview(int changed, Composer composer) {
        RootScreenKt.emptyRoute(-1360821818, 4, changed, composer);
    }

    public static final void ContentPreview(int changed, Composer composer) {
        RootScreenKt.emptyRoute(1715335941, 5, changed, composer);
    }

    public static final void ListPreview(int changed, Composer composer) {
        RootScreenKt.emptyRoute(-1725875436, 6, changed, composer);
    }

    public static final void CardPreview(int changed, Composer composer) {
        RootScreenKt.emptyRoute(-1468781470, 7, changed, composer);
    }

    public static final void FooterPreview(int changed, Composer composer) {
        RootScreenKt.emptyRoute(-453393161, 8, changed, composer);
    }
}
