/*
 * Draws a label on a Canvas whose offset animates toward one of two positions and whose area is
 * scaled by a progress factor. Per-argument bit slots in the flag words decide whether the body
 * can be skipped. Otherwise defaults are resolved and the target offset is computed from the
 * density. A text measurer, two text-layout states and an AnimatedLabelDrawer are then remembered.
 * Canvas draws through that drawer, which is rebuilt only when one of its captured inputs changed.
 */
package app.ui.compose;

import androidx.compose.animation.core.AnimateAsStateKt;
import androidx.compose.foundation.CanvasKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ScaleKt;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.text.TextMeasurer;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

import kotlin.jvm.functions.Function1;

public abstract class AnimatedLabelKt {

	/**
	 * changed holds three-bit slots for the first ten parameters, starting at bit 1, and flags1
	 * holds slots for text, testTag and textStyle; in a slot 4 means changed and 2 means
	 * unchanged. flags2 marks parameters left at their default: bit 4 for progress, 1024 for text,
	 * 2048 for testTag and 4096 for textStyle.
	 */
	public static final void animatedLabel(
		final boolean isStartSide,
		Modifier modifier,
		float progress,
		final float labelWidth,
		final float labelHeight,
		final long colorStart,
		final long colorEnd,
		final long colorStartBg,
		final long colorEndBg,
		final float rightPadding,
		String text,
		String testTag,
		TextStyle textStyle,
		Composer composer,
		final int changed,
		final int flags1,
		final int flags2
	) {
		final String finalText;
		final String finalTestTag;
		final TextStyle finalStyle;
		ComposerImpl composerImpl = (ComposerImpl) composer.startRestartGroup(646748868);
		int dirty0;
		if ((changed & 6) == 0) {
			dirty0 = (composerImpl.changed(isStartSide) ? 4 : 2) | changed;
		} else {
			dirty0 = changed;
		}
		// The progress slot is filled with 384 without any comparison, so progress never stops the
		// skip below.
		int dirty = ((changed & 48) == 0 ? dirty0 | (composerImpl.changed(modifier) ? 32 : 16) : dirty0) | 384;
		if ((changed & 3072) == 0) {
			dirty |= composerImpl.changed(labelWidth) ? 2048 : 1024;
		}
		if ((changed & 24576) == 0) {
			dirty |= composerImpl.changed(labelHeight) ? 16384 : 8192;
		}
		if ((196608 & changed) == 0) {
			dirty |= composerImpl.changed(colorStart) ? 131072 : 65536;
		}
		if ((changed & 1572864) == 0) {
			dirty |= composerImpl.changed(colorEnd) ? 1048576 : 524288;
		}
		if ((changed & 12582912) == 0) {
			dirty |= composerImpl.changed(colorStartBg) ? 8388608 : 4194304;
		}
		if ((changed & 100663296) == 0) {
			dirty |= composerImpl.changed(colorEndBg) ? 67108864 : 33554432;
		}
		if ((changed & 805306368) == 0) {
			dirty |= composerImpl.changed(rightPadding) ? 536870912 : 268435456;
		}
		int textDefault = flags2 & 1024;
		int dirty1;
		if (textDefault != 0) {
			dirty1 = flags1 | 6;
		} else if ((flags1 & 6) == 0) {
			dirty1 = flags1 | (composerImpl.changed(text) ? 4 : 2);
		} else {
			dirty1 = flags1;
		}
		int testTagDefault = flags2 & 2048;
		if (testTagDefault != 0) {
			dirty1 |= 48;
		} else if ((flags1 & 48) == 0) {
			dirty1 |= composerImpl.changed(testTag) ? 32 : 16;
		}
		if ((flags1 & 384) == 0) {
			dirty1 |= ((flags2 & 4096) == 0 && composerImpl.changed(textStyle)) ? 256 : 128;
		}
		// Nothing changed and the composer may skip: keep the previous output.
		if ((dirty & 306783379) == 306783378 && (dirty1 & 147) == 146 && composerImpl.getSkipping()) {
			composerImpl.skipToGroupEnd();
			finalText = text;
			finalTestTag = testTag;
			finalStyle = textStyle;
		} else {
			composerImpl.startDefaults();
			String textValue;
			String testTagValue;
			TextStyle styleValue;
			// Bit 0 of changed is set by the recompose lambdas; on such a rerun the passed values
			// are already resolved and are reused, unless the composer marks the defaults invalid.
			if ((changed & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
				composerImpl.skipToGroupEnd();
				if ((flags2 & 4096) != 0) {
					// -897 clears bits 7 to 9, the textStyle slot, so a style read from
					// LocalTextStyle is later checked with composer.changed rather than counting
					// as unchanged.
					dirty1 &= -897;
				}
				textValue = text;
				testTagValue = testTag;
				styleValue = textStyle;
			} else {
				if (textDefault != 0) {
					textValue = null;
				} else {
					textValue = text;
				}
				if (testTagDefault != 0) {
					testTagValue = null;
				} else {
					testTagValue = testTag;
				}
				// A defaulted progress becomes 1.0, which is full scale.
				if ((flags2 & 4) != 0) {
					progress = 1.0f;
				}
				if ((flags2 & 4096) != 0) {
					styleValue = (TextStyle) composerImpl.consume(TextKt.getLocalTextStyle());
					dirty1 &= -897;
				} else {
					styleValue = textStyle;
				}
			}
			composerImpl.endDefaults();
			// Example: labelHeight 40 and rightPadding 4 give halfOffset 16. rightPadding cancels
			// in both targets below, leaving density times (labelWidth minus labelHeight/2) on the
			// start side and density times labelHeight/2 otherwise; labelWidth 120 at density 2
			// gives 200 versus 40.
			final float halfOffset = (labelHeight / 2) - rightPadding;
			float targetOffset;
			if (isStartSide) {
				composerImpl.startReplaceGroup(-444749370);
				targetOffset = ((Density) composerImpl.consume(CompositionLocalsKt.getLocalDensity())).getDensity() * (labelWidth - halfOffset - rightPadding);
				composerImpl.endReplaceGroup();
			} else {
				composerImpl.startReplaceGroup(-444745698);
				targetOffset = ((Density) composerImpl.consume(CompositionLocalsKt.getLocalDensity())).getDensity() * (halfOffset + rightPadding);
				composerImpl.endReplaceGroup();
			}
			// When targetOffset changes, the returned State animates from its current value toward
			// the new one; the drawer reads the value through offsetState.
			final State offsetState = AnimateAsStateKt.animateFloatAsState(targetOffset, null, 0.0f, "", null, composerImpl, 3072, 22);
			final FontFamily.Resolver resolver = (FontFamily.Resolver) composerImpl.consume(CompositionLocalsKt.getLocalFontFamilyResolver());
			final Density density = (Density) composerImpl.consume(CompositionLocalsKt.getLocalDensity());
			final LayoutDirection layoutDirection = (LayoutDirection) composerImpl.consume(CompositionLocalsKt.getLocalLayoutDirection());
			// The measurer is rebuilt on first composition or when the font resolver, density or
			// layout direction changes; 8 is its constant cache size.
			boolean measurerChanged = composerImpl.changed(resolver) | composerImpl.changed(density) | composerImpl.changed(layoutDirection) | composerImpl.changed(8);
			Object textMeasurer = composerImpl.rememberedValue();
			Object empty = Composer.Companion.getEmpty();
			if (measurerChanged || textMeasurer == empty) {
				textMeasurer = new TextMeasurer(resolver, density, layoutDirection, 8);
				composerImpl.updateRememberedValue(textMeasurer);
			}
			final TextMeasurer measurer = (TextMeasurer) textMeasurer;
			composerImpl.startReplaceGroup(-444739569);
			Object textLayout = composerImpl.rememberedValue();
			if (textLayout == empty) {
				// Both layout states are built only once, from the text and test tag of the first
				// composition, and hold null when those are null; later compositions give the
				// drawer the same state objects.
				textLayout = SnapshotStateKt.mutableStateOf(textValue != null ? ComposeInterop.measureText(measurer, textValue, styleValue) : null, SnapshotStateKt.structuralEqualityPolicy());
				composerImpl.updateRememberedValue(textLayout);
			}
			final MutableState textHandle = (MutableState) textLayout;
			Object objRememberCached = composerImpl.rememberedValue();
			if (objRememberCached == empty) {
				objRememberCached = SnapshotStateKt.mutableStateOf(testTagValue != null ? ComposeInterop.measureText(measurer, testTagValue, styleValue) : null, SnapshotStateKt.structuralEqualityPolicy());
				composerImpl.updateRememberedValue(objRememberCached);
			}
			final MutableState testTagHandle = (MutableState) objRememberCached;
			composerImpl.endReplaceGroup();
			// The size modifier is scaled by progress, so 1.0 keeps full scale and 0.5 halves it.
			final Modifier scaledModifier = ScaleKt.scale(ComposeInterop.size(modifier, labelWidth, labelHeight), progress);
			composerImpl.startReplaceGroup(-444722385);
			// A slot that already holds its changed value (4 for isStartSide, 32 for testTag, and
			// so on) counts as a change without a call; labelHeight is compared directly only when
			// its slot is empty, while the locals halfOffset and offsetState are always compared.
			boolean inputsChanged = (dirty1 & 0xe) == 4 | ((0x1c00000 & dirty) == 8388608 | (dirty & 0xe) == 4 | (0xe000000 & dirty) == 67108864
					| ((0xe000 & dirty ^ 0x6000) > 16384 && composerImpl.changed(labelHeight) || (dirty & 0x6000) == 16384)
					| (0x70000 & dirty) == 131072 | (0x380000 & dirty) == 1048576 | composerImpl.changed(halfOffset) | composerImpl.changed(offsetState))
					| (dirty1 & 0x70) == 32;
			// Adds rightPadding, the measurer and the resolved style, which is compared directly
			// once its slot has been cleared above.
			boolean drawChanged = ((0x70000000 & dirty ^ 0x30000000) > 536870912 && composerImpl.changed(rightPadding)
					|| (dirty & 0x30000000) == 536870912) | inputsChanged | composerImpl.changed(measurer)
					| ((dirty1 & 0x380 ^ 0x180) > 256 && composerImpl.changed(styleValue) || (dirty1 & 0x180) == 256);
			Object drawBlock = composerImpl.rememberedValue();
			if (!drawChanged && drawBlock != empty) {
				finalText = textValue;
				finalTestTag = testTagValue;
				finalStyle = styleValue;
			} else {
				finalText = textValue;
				finalTestTag = testTagValue;
				finalStyle = styleValue;
				AnimatedLabelDrawer drawer = new AnimatedLabelDrawer(isStartSide, colorStartBg, colorEndBg, labelHeight, colorStart, colorEnd,
						halfOffset, offsetState, finalText, finalTestTag, textHandle, testTagHandle, rightPadding, measurer, finalStyle);
				composerImpl.updateRememberedValue(drawer);
				drawBlock = drawer;
			}
			composerImpl.endReplaceGroup();
			// The drawer is passed as the Function1 draw block that Canvas runs over the scaled
			// area.
			CanvasKt.Canvas(scaledModifier, (Function1) drawBlock, composerImpl, 0);
		}
		// When endRestartGroup returns a scope, the scope stores an object holding the arguments,
		// with the resolved text, test tag and style and the original flags.
		ScopeUpdateScope recomposeScope = composerImpl.endRestartGroup();
		if (recomposeScope != null) {
			recomposeScope.updateScope(new StyledTextComposableLambda(isStartSide, modifier, progress, labelWidth, labelHeight, colorStart, colorEnd, colorStartBg, colorEndBg, rightPadding, finalText, finalTestTag, finalStyle, changed, flags1, flags2));
		}
	}
}
