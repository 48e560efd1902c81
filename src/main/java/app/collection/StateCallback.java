/*
 * Zero-argument callback that sends one fixed intent to its collection view model on each invoke.
 * DetailPageContent creates it with variant 0, so the callback it gives Scaffold sends LOAD.
 */
package app.collection;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StateCallback implements Function0 {
    // 0 sends the load intent, anything else the retry intent
    public final int variant;
    public final CollectionViewModel owner;

    public StateCallback(CollectionViewModel collectionViewModel, int variant) {
        this.variant = variant;
        this.owner = collectionViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.owner.handleIntent(LoadIntent.LOAD);
                return Unit.INSTANCE;
            default:
                this.owner.handleIntent(RetryIntent.RETRY);
                return Unit.INSTANCE;
        }
    }
}
