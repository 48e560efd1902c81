/*
 * Observable pager state held in Compose snapshot state, so readers recompose when a value
 * changes. It holds the current page, an animatable scroll offset, an optional pending scroll
 * target, the page size and the viewport size. The integer and target states use structural
 * equality, so setting an equal value does not count as a change. The getters unbox the page
 * fields for callers.
 */
package app.pager;

import androidx.compose.animation.core.Animatable;
import androidx.compose.animation.core.AnimatableKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ParcelableSnapshotMutableState;
import androidx.compose.ui.unit.IntSize;
import androidx.compose.runtime.SnapshotStateKt;
import app.ui.compose.ComposeInterop;

public final class PagerState2 {
    public final MutableState<Integer> currentPage;
    public final Animatable offset;
    public final MutableState<ScrollTarget> scrollTarget;
    public final MutableState<Integer> pageSize;
    public final MutableState<IntSize> viewportSize;

    public PagerState2() {
        Integer zero = 0;
        this.currentPage = (ParcelableSnapshotMutableState) SnapshotStateKt.mutableStateOf(zero, SnapshotStateKt.structuralEqualityPolicy());
        // Starts at 0, with a visibility threshold of 0.01: the distance under which the animation
        // counts as settled.
        this.offset = AnimatableKt.Animatable(0.0f, 0.01f);
        // Starts null, and FlingDeltaLambda resets it to null on each animated drag.
        this.scrollTarget = (ParcelableSnapshotMutableState) SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
        // Stays 0 until it is set, so page-size-based offsets and thresholds all come out as 0
        // before layout.
        this.pageSize = (ParcelableSnapshotMutableState) SnapshotStateKt.mutableStateOf(zero, SnapshotStateKt.structuralEqualityPolicy());
        // Starts from the packed value 0, boxed through ComposeInterop.boxIntSize.
        this.viewportSize = (ParcelableSnapshotMutableState) SnapshotStateKt.mutableStateOf(ComposeInterop.boxIntSize(0L), SnapshotStateKt.structuralEqualityPolicy());
    }

    public final void setScrollTarget(ScrollTarget scrollTarget) {
        this.scrollTarget.setValue(scrollTarget);
    }

    public final int getPageSize() {
        return ((Number) this.pageSize.getValue()).intValue();
    }

    public final int getCurrentPage() {
        return ((Number) this.currentPage.getValue()).intValue();
    }
}
