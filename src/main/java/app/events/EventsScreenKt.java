package app.events;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;

import app.ui.compose.RouteComposableLambda;

/**
 * The events screen RouteComposableLambda restarts as kind 12. Nothing in the tree
 * shows what it draws, so it draws nothing.
 */
public final class EventsScreenKt {
    private EventsScreenKt() {
    }

    /** Takes the changed flags before the composer, as RouteComposableLambda passes them. */
    public static final void EventsScreen(int changed, Composer composer) {
        Composer restartGroup = composer.startRestartGroup(-713348499);
        if (changed == 0 && restartGroup.getSkipping()) {
            restartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope scope = restartGroup.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new RouteComposableLambda(changed, 12));
        }
    }
}
