/*
 * Draws a fixed top-bar icon button for the play screen as a composable lambda. When Compose
 * invokes it, it builds a modifier from dimension resources, wraps the stored onClick in a
 * remembered callback attached through a clickable modifier, and shows the item's clear icon
 * scaled to fit. Both fields are set once in the constructor and are only read here.
 */
package app.puzzle.ui;

import app.ui.compose.ComposeInterop;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.res.PrimitiveResources_androidKt;

import torlerix.GridStateHolder;
import torlerix.IconResources;
import app.resources.DimenIds;
import app.ui.compose.JigsawThumbnailKt;
import app.ui.compose.ScopedCallback;
import nordarel.ClickableKt2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ButtonIconContent implements Function2 {
    public final Function0 onClick;
    public final GridStateHolder item;

    public ButtonIconContent(GridStateHolder item, Function0 function0) {
        this.onClick = function0;
        this.item = item;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        // Low two bits equal to 2 mean Compose reports no changed inputs; if the composer may also
        // skip, the body is left as it was drawn last time.
        if ((((Number) (Object) changed).intValue() & 3) == 2 && c.getSkipping()) {
            c.skipToGroupEnd();
            return Unit.INSTANCE;
        }

        Modifier.Companion modifierCompanion = Modifier.Companion;

        Modifier paddingModifier = ComposeInterop.padding(modifierCompanion,
                PrimitiveResources_androidKt.dimensionResource(DimenIds.default_button_margin, c, 0),
                0.0f, 0.0f, 0.0f);

        Modifier sizeModifier = ComposeInterop.size(paddingModifier,
                PrimitiveResources_androidKt.dimensionResource(DimenIds.play_top_bar_item_size, c, 0));

        Function0 function0 = this.onClick;

        // The wrapper around onClick is remembered and rebuilt only when onClick differs from the
        // stored one or nothing is stored yet, so an unchanged handler keeps the same callback
        // instance across recompositions.
        c.startReplaceGroup(1747827451);
        boolean onInvalidated = c.changed(function0);
        Object onUpdated = c.rememberedValue();
        Object empty = Composer.Companion.getEmpty();
        if (onInvalidated || onUpdated == empty) {
            onUpdated = new ScopedCallback(18, function0);
            c.updateRememberedValue(onUpdated);
        }
        Function0 scopedCallback = (Function0) onUpdated;
        c.endReplaceGroup();

        Modifier clickableModifier = ClickableKt2.clickableWithDuration(
                sizeModifier,
                500L,
                true,
                scopedCallback,
                true);

        // The icon is read from the item's icon set on each recomposition, not fixed in the
        // constructor.
        IconResources icons = this.item.icons;
        int clearIconResId = icons.clearIcon;

        JigsawThumbnailKt.ResourceImage(
                clearIconResId,
                clickableModifier,
                ContentScale.Companion.getFit(),
                c, 384, 0);

        return Unit.INSTANCE;
    }
}
