/*
 * Callback for pager tabs: kinds 0 and 1 launch a coroutine in the captured scope that moves the
 * pager to the given page through one of two scroll actions, while any other kind returns whether
 * a guide controller is present and the pager already shows that page.
 */
package app.home;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.compose.foundation.pager.PagerState;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import zaltavo.GuideController;

import kotlinx.coroutines.CoroutineScope;

import app.tabs.ScrollToPageAction;

/**
 * Pager scroll callback
 */
public final class PagerTask implements Function0 {
    /**
     * Kinds 0 and 1 launch a page scroll, so scope must be a CoroutineScope. Other kinds
     * need a GuideController or null.
     */
    public final int kind;
    public final Object scope;
    public final PagerState pagerState;
    public final int page;

    public PagerTask(Object scope, PagerState pagerState, int page, int kind) {
        this.kind = kind;
        this.scope = scope;
        this.pagerState = pagerState;
        this.page = page;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0: {
                PagerScrollAction action = new PagerScrollAction(pagerState, page, null);
                // launch returns at once; the scroll itself runs later inside the captured scope's
                // coroutine.
                BuildersKt.launch((CoroutineScope) scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, action);
                return Unit.INSTANCE;
            }
            case 1: {
                ScrollToPageAction action = new ScrollToPageAction(pagerState, page, null);
                BuildersKt.launch((CoroutineScope) scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, action);
                return Unit.INSTANCE;
            }
            default:
                // Returns a Boolean instead of Unit; example: page 2 with currentPage 2 and a
                // non-null controller gives true, and a null controller gives false for any page.
                return (GuideController) scope != null && pagerState.getCurrentPage() == page;
        }
    }
}
