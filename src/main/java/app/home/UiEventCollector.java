package app.home;

import kotlin.coroutines.Continuation;
import feedevents.FeedEvent;
import feedevents.FeedIdle;
import feedevents.FeedInitFail;
import feedevents.FeedInitSuccess;
import feedevents.FeedMoreFail;
import feedevents.FeedMoreSuccess;
import flow.ValueCollector;
import app.elriren.PagingController;
import app.elriren.PagingLoadState;
import kotlin.Unit;
import listevents.ListEmpty;
import listevents.ListEvent;
import listevents.ListPage;
import loadevents.EmptyEvent;
import loadevents.LoadEvent;
import loadevents.PageEvent;
import loadresult.LoadIdle;
import loadstate.LoadInitFail;
import loadstate.LoadInitSuccess2;
import loadresult.LoadMoreFail;
import loadstate.LoadMoreSuccess2;
import loadstate.LoadResult;
import app.loadstate.LoadState;
import app.loadstate.LoadStateHolder;
import pagingstate.AnalysisPlatform;
import pagingstate.BannerAdWrapper;
import pagingstate.BehaviorType;
import pagingstate.BoundsCallback;
import pagingstate.ButtonClickLambda;
import pagingstate.LoadFailure;

/**
 * Forwards paging events to the load state holder and the paging controller
 */
public final class UiEventCollector implements ValueCollector {
    /**
     * Picks the event family: 0 BoundsCallback, 1 LoadEvent, 2 LoadResult, 3 ListEvent, any other
     * value FeedEvent; a mismatched event throws ClassCastException.
     */
    public final int kind;
    public final LoadStateHolder loadController;
    public final PagingController stateSink;

    public UiEventCollector(LoadStateHolder loadController, PagingController stateSink, int kind) {
        this.kind = kind;
        this.loadController = loadController;
        this.stateSink = stateSink;
    }

    /**
     * Never suspends. An event of an unlisted subtype changes nothing and still returns Unit.
     */
    @Override
    public final Object emit(Object event, Continuation continuation) {
        switch (kind) {
            case 0: {
                BoundsCallback e = (BoundsCallback) event;
                if (e instanceof BehaviorType) {
                    loadController.markSuccess();
                    stateSink.handleLoadState(PagingLoadState.Idle);
                } else if (e instanceof LoadFailure) {
                    // Only a refresh failure shows the full error state. A failed non-refresh load
                    // marks success and leaves the footer Idle.
                    if (((LoadFailure) e).isRefresh) {
                        loadController.state.setValue(LoadState.Failed);
                    } else {
                        loadController.markSuccess();
                    }
                    stateSink.handleLoadState(PagingLoadState.Idle);
                } else if (e instanceof ButtonClickLambda) {
                    loadController.markSuccess();
                    if (((ButtonClickLambda) e).noMore) {
                        stateSink.handleLoadState(PagingLoadState.NoMore);
                    } else {
                        stateSink.handleLoadState(PagingLoadState.Idle);
                    }
                } else if (e instanceof BannerAdWrapper) {
                    // Only the footer shows the error, and loadController keeps its state.
                    stateSink.handleLoadState(PagingLoadState.Error);
                } else if (e instanceof AnalysisPlatform) {
                    loadController.markSuccess();
                    stateSink.handleLoadState(PagingLoadState.Idle);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                LoadEvent e = (LoadEvent) event;
                // An empty result with an error puts the footer in NoMore, not Error.
                if (e instanceof EmptyEvent) {
                    if (((EmptyEvent) e).isError) {
                        loadController.markError();
                        stateSink.handleLoadState(PagingLoadState.NoMore);
                    } else {
                        loadController.markSuccess();
                        stateSink.handleLoadState(PagingLoadState.Idle);
                    }
                } else if (e instanceof PageEvent) {
                    PageEvent page = (PageEvent) e;
                    // The error and noMore flags apply independently, so an erroneous last page
                    // gives markError plus NoMore.
                    if (page.isError) {
                        loadController.markError();
                    } else {
                        loadController.markSuccess();
                    }
                    if (page.noMore) {
                        stateSink.handleLoadState(PagingLoadState.NoMore);
                    } else {
                        stateSink.handleLoadState(PagingLoadState.Idle);
                    }
                }
                return Unit.INSTANCE;
            }
            case 2: {
                LoadResult e = (LoadResult) event;
                if (e instanceof LoadInitSuccess2) {
                    loadController.markSuccess();
                    if (((LoadInitSuccess2) e).noMore) {
                        stateSink.handleLoadState(PagingLoadState.NoMore);
                    } else {
                        stateSink.handleLoadState(PagingLoadState.Idle);
                    }
                } else if (e instanceof LoadInitFail) {
                    // A failed initial load without the error flag counts as success, and the
                    // footer is Idle either way.
                    if (((LoadInitFail) e).noCache) {
                        loadController.markError();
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
                } else if (e instanceof LoadMoreFail) {
                    // A failed load-more changes only the footer, and loadController keeps its
                    // state.
                    stateSink.handleLoadState(PagingLoadState.Error);
                } else if (e instanceof LoadIdle) {
                    loadController.markSuccess();
                    stateSink.handleLoadState(PagingLoadState.Idle);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                ListEvent e = (ListEvent) event;
                // Same mapping as case 1, applied to list events.
                if (e instanceof ListEmpty) {
                    if (((ListEmpty) e).isError) {
                        loadController.markError();
                        stateSink.handleLoadState(PagingLoadState.NoMore);
                    } else {
                        loadController.markSuccess();
                        stateSink.handleLoadState(PagingLoadState.Idle);
                    }
                } else if (e instanceof ListPage) {
                    ListPage page = (ListPage) e;
                    if (page.isError) {
                        loadController.markError();
                    } else {
                        loadController.markSuccess();
                    }
                    if (page.noMore) {
                        stateSink.handleLoadState(PagingLoadState.NoMore);
                    } else {
                        stateSink.handleLoadState(PagingLoadState.Idle);
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                FeedEvent e = (FeedEvent) event;
                // Same as case 2, except that an initial success always leaves the footer Idle and
                // never sets NoMore.
                if (e instanceof FeedInitSuccess) {
                    loadController.markSuccess();
                    stateSink.handleLoadState(PagingLoadState.Idle);
                } else if (e instanceof FeedInitFail) {
                    if (((FeedInitFail) e).isError) {
                        loadController.markError();
                    } else {
                        loadController.markSuccess();
                    }
                    stateSink.handleLoadState(PagingLoadState.Idle);
                } else if (e instanceof FeedMoreSuccess) {
                    loadController.markSuccess();
                    if (((FeedMoreSuccess) e).noMore) {
                        stateSink.handleLoadState(PagingLoadState.NoMore);
                    } else {
                        stateSink.handleLoadState(PagingLoadState.Idle);
                    }
                } else if (e instanceof FeedMoreFail) {
                    stateSink.handleLoadState(PagingLoadState.Error);
                } else if (e instanceof FeedIdle) {
                    loadController.markSuccess();
                    stateSink.handleLoadState(PagingLoadState.Idle);
                }
                return Unit.INSTANCE;
            }
        }
    }

}
