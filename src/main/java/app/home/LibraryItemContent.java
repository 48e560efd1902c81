/*
 * Restart lambda that re-runs LibraryItem with its captured modifier, detail, expanded flag, guide
 * controller, bounds and click callback whenever Compose recomposes that scope.
 */
package app.home;

import android.graphics.Rect;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.renleria.puzzle.data.model.LibraryDetail;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import zaltavo.GuideController;

public final class LibraryItemContent implements Function2 {
    public final Modifier modifier;
    public final LibraryDetail detail;
    public final boolean expanded;
    public final GuideController state;
    public final Rect bounds;
    public final Function1 onClick;
    public final int changedFlags;

    public LibraryItemContent(Modifier modifier, LibraryDetail libraryDetail, boolean z, GuideController guideController, Rect rect, Function1 function1, int i) {
        this.modifier = modifier;
        this.detail = libraryDetail;
        this.expanded = z;
        this.state = guideController;
        this.bounds = rect;
        this.onClick = function1;
        this.changedFlags = i;
    }

    /**
     * The parameter names do not match their roles: the first argument is the Composer, and the
     * second, the changed int Compose passes, is unused.
     */
    @Override
    public Object invoke(Object position, Object token) {
        // blockIndex is not an index; it holds the captured changed flags with bit 0 set, which
        // forces the recomposed call.
        int blockIndex = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        Function1 binding = this.onClick;
        LibraryItemKt.LibraryItem(this.modifier, this.detail, this.expanded, this.state, this.bounds, binding, (Composer) position, blockIndex);
        return Unit.INSTANCE;
    }
}
