package emptystate;

import androidx.compose.runtime.Composer;
import app.tabs.EmptyStateKtKt;
import teltemex.InfoItem;

/** Lowered entry to the shared empty-state page ({@link app.tabs.EmptyStateKtKt#EmptyState}) for callers that hold a Composer. */
public final class EmptyStates {
    private EmptyStates() {
    }

    public static void EmptyState(InfoItem myInfo, Composer composer, int changed) {
        EmptyStateKtKt.EmptyState(myInfo, composer, changed);
    }
}
