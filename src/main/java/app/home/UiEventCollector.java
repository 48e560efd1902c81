/*
 * Collects load-result events from a flow and turns each into two outputs: the page-level state in
 * the LoadStateHolder (empty, success or failed) and the footer state in the PagingController
 * (Idle, NoMore or Error). The kind chosen at construction decides which event family is
 * recognised; event types a family does not test for change nothing, and emit returns Unit
 * directly without suspending.
 */
package app.home;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import app.collection2.CacheLoaded;
import app.collection2.LoadMoreError;
import app.collection3.MyCollectionLoadStateInit;
import app.collection3.MyCollectionLoadStateMore;
import app.elriren.PagingController;
import app.elriren.PagingLoadState;
import app.progress.ProgressUiStateLoaded;
import app.progress.ProgressUiStateRefreshed;
import kotlin.Unit;
import loadstate.LoadInitFail;
import loadstate.LoadInitSuccess2;
import loadstate.LoadMoreSuccess2;
import loadstate.LoadResult;
import app.loadstate.LoadState;
import app.loadstate.LoadStateHolder;

/**
 * Forwards paging events to the load state holder and the paging controller
 */
public final class UiEventCollector implements FlowCollector<Object> {
    /**
     * Picks the event family: 1 the My tab's puzzle lists (app.progress), 2 the collections tab
     * (LoadResult), 3 the My tab's collections (app.collection3); any other value changes nothing.
     */
    public final int kind;
    /**
     * Owner of the page-level LoadState; markEmpty and markSuccess set it, and the LoadInitFail
     * branch writes Failed straight through getState.
     */
    public final LoadStateHolder loadController;
    /**
     * Receives the footer state for the paging list.
     */
    public final PagingController stateSink;

    public UiEventCollector(LoadStateHolder loadController, PagingController stateSink, int kind) {
        this.kind = kind;
        this.loadController = loadController;
        this.stateSink = stateSink;
    }

    @Override
    public final Object emit(Object event, Continuation continuation) {
        switch (kind) {
            case 1: {
                Object e = event;
                // An empty list shows the empty state and puts the footer in NoMore.
                if (e instanceof ProgressUiStateRefreshed) {
                    if (((ProgressUiStateRefreshed) e).isEmpty()) {
                        loadController.markEmpty();
                        stateSink.handleLoadState(PagingLoadState.NoMore);
                    } else {
                        loadController.markSuccess();
                        stateSink.handleLoadState(PagingLoadState.Idle);
                    }
                } else if (e instanceof ProgressUiStateLoaded) {
                    ProgressUiStateLoaded page = (ProgressUiStateLoaded) e;
                    // The empty and noMore flags apply independently, so an empty last page gives
                    // markEmpty plus NoMore.
                    if (page.isEmpty()) {
                        loadController.markEmpty();
                    } else {
                        loadController.markSuccess();
                    }
                    // noMore alone picks NoMore or Idle for the footer; example: a non-empty last
                    // page gives markSuccess plus NoMore.
                    if (page.getNoMore()) {
                        stateSink.handleLoadState(PagingLoadState.NoMore);
                    } else {
                        stateSink.handleLoadState(PagingLoadState.Idle);
                    }
                }
                return Unit.INSTANCE;
            }
            case 2: {
                // This family casts each event to LoadResult before testing its subtype.
                LoadResult e = (LoadResult) event;
                // An initial success always marks the page as success; its noMore flag only
                // decides the footer state.
                if (e instanceof LoadInitSuccess2) {
                    loadController.markSuccess();
                    if (((LoadInitSuccess2) e).noMore) {
                        stateSink.handleLoadState(PagingLoadState.NoMore);
                    } else {
                        stateSink.handleLoadState(PagingLoadState.Idle);
                    }
                } else if (e instanceof LoadInitFail) {
                    // A failed first load with no cache shows the Failed page; with cached content
                    // the page is marked success, and either way the footer returns to Idle.
                    if (((LoadInitFail) e).noCache) {
                        loadController.getState().setValue(LoadState.Failed);
                    } else {
                        loadController.markSuccess();
                    }
                    stateSink.handleLoadState(PagingLoadState.Idle);
                } else if (e instanceof LoadMoreSuccess2) {
                    loadController.markSuccess();
                    if (((LoadMoreSuccess2) e).noMore) {
                        stateSink.handleLoadState(PagingLoadState.NoMore);
                    } else {
                        stateSink.handleLoadState(PagingLoadState.Idle);
                    }
                } else if (e instanceof LoadMoreError) {
                    // A load-more error leaves the page state untouched and only sets the footer
                    // to Error.
                    stateSink.handleLoadState(PagingLoadState.Error);
                } else if (e instanceof CacheLoaded) {
                    // Cached content counts as a success with an idle footer.
                    loadController.markSuccess();
                    stateSink.handleLoadState(PagingLoadState.Idle);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                Object e = event;
                // Same as kind 1: an empty first load marks the page empty and ends paging with
                // NoMore.
                if (e instanceof MyCollectionLoadStateInit) {
                    if (((MyCollectionLoadStateInit) e).isEmpty()) {
                        loadController.markEmpty();
                        stateSink.handleLoadState(PagingLoadState.NoMore);
                    } else {
                        loadController.markSuccess();
                        stateSink.handleLoadState(PagingLoadState.Idle);
                    }
                } else if (e instanceof MyCollectionLoadStateMore) {
                    // As with ProgressUiStateLoaded, emptiness and noMore are applied separately,
                    // so an empty last page gives markEmpty plus NoMore.
                    MyCollectionLoadStateMore page = (MyCollectionLoadStateMore) e;
                    if (page.isEmpty()) {
                        loadController.markEmpty();
                    } else {
                        loadController.markSuccess();
                    }
                    if (page.getNoMore()) {
                        stateSink.handleLoadState(PagingLoadState.NoMore);
                    } else {
                        stateSink.handleLoadState(PagingLoadState.Idle);
                    }
                }
                return Unit.INSTANCE;
            }
            // Any other kind drops every event without touching either state.
            default:
                return Unit.INSTANCE;
        }
    }

}
