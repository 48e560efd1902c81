/*
 * Composable content for one top bar item that shows the item's border icon and makes it
 * clickable. The Boolean in selectedState picks the selected or the normal icon. A remembered
 * ToggleOnClick handles clicks, and when selected is true it flips selectedState and reports the
 * new value through onClick. Because the icon choice reads the same state, the next composition
 * shows the other icon.
 */
package app.puzzle.ui;

import app.ui.compose.ComposeInterop;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.res.PrimitiveResources_androidKt;

import app.ui.compose.JigsawThumbnailKt;
import nordarel.ClickableKt2;
import app.resources.DimenIds;
import torlerix.GridStateHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TopBarItemContent implements Function2 {
    public final MutableState selectedState;
    public final GridStateHolder item;
    public final boolean selected;
    public final Function1 onClick;

    public TopBarItemContent(MutableState selectedState, GridStateHolder item, boolean selected, Function1 onClick) {
        this.selectedState = selectedState;
        this.item = item;
        this.selected = selected;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // selectedState must hold a Boolean; reading it here during composition ties this
            // content's recomposition to its changes.
            int icon = ((Boolean) this.selectedState.getValue()).booleanValue() ? this.item.icons.borderSelectedIcon : this.item.icons.borderNormalIcon;
            Modifier modifier = Modifier.Companion;
            // The replace group with a fixed key scopes the remembered slot, so rememberedValue
            // and updateRememberedValue address the same entry.
            composer.startReplaceGroup(1747844350);
            // The non-short-circuit | runs composer.changed for all three inputs, so each one's
            // stored value is updated even when an earlier input already changed.
            boolean invalid = composer.changed(this.selected) | composer.changed(this.selectedState) | composer.changed(this.onClick);
            Object remembered = composer.rememberedValue();
            // The click handler is remembered and only rebuilt when one of its inputs changes.
            if (invalid || remembered == Composer.Companion.getEmpty()) {
                remembered = new ToggleOnClick(this.selected, this.selectedState, this.onClick);
                composer.updateRememberedValue(remembered);
            }
            composer.endReplaceGroup();
            // clickableWithDuration receives 500L and two true flags; padding then gets the item
            // padding dimension as its first value and zero for the other three, and size applies
            // the item size dimension.
            JigsawThumbnailKt.ResourceImage(icon, ComposeInterop.size(ComposeInterop.padding(ClickableKt2.clickableWithDuration(modifier, 500L, true, (Function0) remembered, true), PrimitiveResources_androidKt.dimensionResource(DimenIds.play_top_bar_item_padding, composer, 0), 0.0f, 0.0f, 0.0f), PrimitiveResources_androidKt.dimensionResource(DimenIds.play_top_bar_item_size, composer, 0)), ContentScale.Companion.getFit(), composer, 384, 0);
        }
        return Unit.INSTANCE;
    }
}
