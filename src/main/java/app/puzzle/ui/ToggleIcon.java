/*
 * Draws a top-bar icon whose image follows a boolean MutableState: themeSelectedIcon when true and
 * themeNormalIcon when false. The click callback is a remembered StateCallback built from that
 * same state. Reading the state inside this body makes the icon re-render when the value changes.
 * Padding and size come from dimension resources.
 */
package app.puzzle.ui;

import app.ui.compose.ComposeInterop;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.res.PrimitiveResources_androidKt;

import app.jigsaw.action.StateCallback;
import nordarel.ClickableKt2;
import app.ui.compose.JigsawThumbnailKt;
import app.resources.DimenIds;
import torlerix.GridStateHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ToggleIcon implements Function2 {
    public final MutableState $selected;
    public final GridStateHolder $item;

    public ToggleIcon(MutableState mutableState, GridStateHolder gridStateHolder) {
        this.$selected = mutableState;
        this.$item = gridStateHolder;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        if ((((Number) p2).intValue() & 3) != 2 || !composer.getSkipping()) {
            // The state must hold a Boolean: a value of another type throws ClassCastException,
            // and null fails on unboxing.
            int intValue = ((Boolean) this.$selected.getValue()).booleanValue() ? this.$item.icons.themeSelectedIcon : this.$item.icons.themeNormalIcon;
            Modifier.Companion companion = Modifier.Companion;
            composer.startReplaceGroup(1747892393);
            MutableState mutableState = this.$selected;
            // The StateCallback is rebuilt only when the MutableState compares unequal to the last
            // one seen or nothing was stored, so the same state object keeps one callback across
            // recompositions.
            boolean changed = composer.changed(mutableState);
            Object rememberedValue = composer.rememberedValue();
            if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                StateCallback stateCallback = new StateCallback(mutableState, 20);
                composer.updateRememberedValue(stateCallback);
                rememberedValue = stateCallback;
            }
            composer.endReplaceGroup();
            // This starts from the bare Modifier, so the click handling is the first link and the
            // padding and size are added after it. The back button uses the opposite order.
            Modifier clickable = ClickableKt2.clickableWithDuration(companion, 500L, true, (Function0) rememberedValue, true);
            float padding = PrimitiveResources_androidKt.dimensionResource(DimenIds.play_top_bar_item_padding, composer, 0);
            // Only the first of the four padding values is non-zero; the icon id chosen above is
            // drawn with Fit scaling.
            JigsawThumbnailKt.ResourceImage(intValue, ComposeInterop.size(ComposeInterop.padding(clickable, padding, 0.0f, 0.0f, 0.0f), PrimitiveResources_androidKt.dimensionResource(DimenIds.play_top_bar_item_size, composer, 0)), ContentScale.Companion.getFit(), composer, 384, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
