/*
 * Composes a top-bar toggle icon whose picture follows a boolean MutableState. It reads the state,
 * picks the selected or plain view icon from the item, and makes the icon clickable through a
 * remembered StateCallback built on that same state. It then applies padding and size from
 * dimension resources and draws the image scaled to fit.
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
import torlerix.GridStateHolder;
import torlerix.IconResources;
import app.resources.DimenIds;
import app.ui.compose.JigsawThumbnailKt;
import nordarel.ClickableKt2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ToggleIconContent implements Function2 {
    public final MutableState toggleState;
    public final GridStateHolder item;

    public ToggleIconContent(MutableState state, GridStateHolder item) {
        this.toggleState = state;
        this.item = item;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        // With no changed inputs reported and skipping allowed, the previous output is kept.
        if ((((Number) (Object) changed).intValue() & 3) == 2 && c.getSkipping()) {
            c.skipToGroupEnd();
            return Unit.INSTANCE;
        }

        MutableState state = this.toggleState;
        // Reading the state here makes the composable recompose when the value flips: true shows
        // viewSelectedIcon and false shows viewIcon.
        boolean isSelected = ((Boolean) state.getValue()).booleanValue();
        GridStateHolder item = this.item;

        int iconResId = isSelected ? item.icons.viewSelectedIcon : item.icons.viewIcon;

        Modifier.Companion modifierCompanion = Modifier.Companion;

        c.startReplaceGroup(1747870763);
        boolean onInvalidated = c.changed(state);
        Object onUpdated = c.rememberedValue();
        Object empty = Composer.Companion.getEmpty();
        // The callback is keyed on the state object, not its value, so toggling keeps the same
        // callback; it is rebuilt only for a different MutableState or on first use.
        if (onInvalidated || onUpdated == empty) {
            onUpdated = new StateCallback(state, 19);
            c.updateRememberedValue(onUpdated);
        }
        Function0 stateCallback = (Function0) onUpdated;
        c.endReplaceGroup();

        // Here the clickable modifier comes first, with padding and size applied after it, the
        // reverse of the order in ButtonIconContent.
        Modifier clickableModifier = ClickableKt2.clickableWithDuration(
                modifierCompanion,
                500L,
                true,
                stateCallback,
                true);

        Modifier paddingModifier = ComposeInterop.padding(clickableModifier,
                PrimitiveResources_androidKt.dimensionResource(DimenIds.play_top_bar_item_padding, c, 0),
                0.0f, 0.0f, 0.0f);

        Modifier sizeModifier = ComposeInterop.size(paddingModifier,
                PrimitiveResources_androidKt.dimensionResource(DimenIds.play_top_bar_item_size, c, 0));

        JigsawThumbnailKt.ResourceImage(
                iconResId,
                sizeModifier,
                ContentScale.Companion.getFit(),
                c, 384, 0);

        return Unit.INSTANCE;
    }
}
