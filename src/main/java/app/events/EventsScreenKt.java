package app.events;

import androidx.compose.runtime.Composer;

import app.ui.compose.RootScreenKt;

/**
 * The events screen RouteComposableLambda restarts as kind 12. Nothing in the tree
 * shows what it draws, so it draws nothing.
 */
public final class EventsScreenKt {
    private EventsScreenKt() {
    }

    /** Takes the changed flags before the composer, as RouteComposableLambda passes them. */
    public static final void EventsScreen(int changed, Composer composer) {
        RootScreenKt.emptyRoute(-713348499, 12, changed, composer);
    }
}
