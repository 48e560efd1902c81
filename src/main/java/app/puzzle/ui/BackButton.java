/*
 * Draws the back-circle icon from the holder's icon set at the start edge of the enclosing Box,
 * padded and sized from dimension resources, and wires it to onBack through a remembered click
 * wrapper. When the changed bits report nothing new and the composer may skip, the whole body is
 * skipped and the previous output stays.
 */
package app.puzzle.ui;

import androidx.compose.foundation.layout.BoxScopeInstance;
import app.ui.compose.ComposeInterop;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.res.PrimitiveResources_androidKt;

import nordarel.ClickableKt2;
import app.ui.compose.JigsawThumbnailKt;
import app.ui.compose.ScopedCallback;
import app.resources.DimenIds;
import torlerix.GridStateHolder;
import torlerix.IconResources;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class BackButton implements Function2 {
    public final GridStateHolder $item;
    public final Function0 $onBack;

    public BackButton(GridStateHolder gridStateHolder, Function0 onBack) {
        this.$item = gridStateHolder;
        this.$onBack = onBack;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // Skips only when the low two bits of the flags equal 2 and the composer reports it may
        // skip; any other combination, such as 0 or 3 in those bits, redraws the icon.
        if ((((Number) p2).intValue() & 3) != 2 || !composer.getSkipping()) {
            IconResources iconResources = this.$item.icons;
            ContentScale contentScale = ContentScale.Companion.getFit();
            // Modifier order is alignment in the Box, then padding with only the first of its four
            // values non-zero, then the icon size; the click handling is added on top of this
            // finished chain below.
            Modifier backIcon = ComposeInterop.size(ComposeInterop.padding(BoxScopeInstance.INSTANCE.align(Modifier.Companion,
                    Alignment.Companion.getCenterStart()),
                    PrimitiveResources_androidKt.dimensionResource(DimenIds.default_horizontal_margin, composer, 0), 0.0f, 0.0f,
                    0.0f), PrimitiveResources_androidKt.dimensionResource(DimenIds.back_icon_size, composer, 0));
            // The replace group around the remembered slot keeps the cached callback in a stable
            // position across recompositions.
            composer.startReplaceGroup(-2129709997);
            Function0 onBack = this.$onBack;
            boolean changed = composer.changed(onBack);
            Object rememberedValue = composer.rememberedValue();
            // The wrapper is rebuilt only when onBack compares unequal to the last one seen or
            // nothing was stored yet, so recompositions with the same onBack reuse one instance
            // and the clickable gets a stable callback.
            if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                ScopedCallback scopedCallback = new ScopedCallback(17, onBack);
                composer.updateRememberedValue(scopedCallback);
                rememberedValue = scopedCallback;
            }
            composer.endReplaceGroup();
            Modifier clickableWithDuration = ClickableKt2.clickableWithDuration(backIcon, 500L, true, (Function0) rememberedValue, true);
            JigsawThumbnailKt.ResourceImage(iconResources.backCircleIcon, clickableWithDuration, contentScale, composer, 384, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
