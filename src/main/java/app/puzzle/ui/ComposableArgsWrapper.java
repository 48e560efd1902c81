/*
 * Holds the arguments of one composable call and replays that call whenever Compose invokes it, so
 * the composable can be run again with the same inputs. Each constructor fixes switchCase and with
 * it the composable that is called: the GridStateHolder constructor leads to TopBarItem, the
 * Function0 constructor to UnlockButton.
 */
package app.puzzle.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.collection.detail.UnlockButtonKt;
import torlerix.GridStateHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableArgsWrapper implements Function2 {
    public final int changedBits;
    public final int extent;
    public final boolean enabled;
    public final Modifier modifier;
    /**
     * Either a GridStateHolder or a Function0; switchCase records which, so the cast in invoke
     * matches the type that the same constructor stored.
     */
    public final Object content;
    public final int switchCase;

    public ComposableArgsWrapper(
            Modifier modifier,
            GridStateHolder content,
            int arg1,
            boolean booleanValue, int tickerBits) {
        this.switchCase = 0;
        this.modifier = modifier;
        this.content = content;
        this.extent = arg1;
        this.enabled = booleanValue;
        this.changedBits = tickerBits;
    }

    public ComposableArgsWrapper(
            Modifier modifier,
            boolean booleanValue, int arg1, Function0 content, int tickerBits) {
        this.switchCase = 1;
        this.modifier = modifier;
        this.enabled = booleanValue;
        this.extent = arg1;
        this.content = content;
        this.changedBits = tickerBits;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.switchCase) {
            case 0 -> {
                Composer composer2 = (Composer) composer;
                ((Integer) changed).getClass();

                Modifier modifier = this.modifier;
                GridStateHolder content = (GridStateHolder) this.content;
                int extent = this.extent;
                boolean enabled = this.enabled;
                int changedBits = this.changedBits;

                // ORing 1 into the saved flags asks Compose to recompose the callee rather than
                // skip it.
                PlayScreenKt.TopBarItem(modifier, content, extent, enabled, composer2, RecomposeScopeImplKt.updateChangedFlags(changedBits | 1));
                return Unit.INSTANCE;
            }

            // Reached for switchCase 1; the arguments go to UnlockButton with enabled ahead of
            // extent, unlike the order in the TopBarItem call.
            default -> {
                Composer composer3 = (Composer) composer;
                ((Integer) changed).getClass();

                Modifier modifier2 = this.modifier;
                int extent2 = this.extent;
                Function0 content2 = (Function0) this.content;
                boolean enabled2 = this.enabled;
                int changedBits2 = this.changedBits;

                UnlockButtonKt.UnlockButton(modifier2, enabled2, extent2, content2, composer3, RecomposeScopeImplKt.updateChangedFlags(changedBits2 | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
