/*
 * Captures the full argument list of one StyledText.showStyledText call and replays it when
 * invoked with a Composer. The list covers text, modifier, hover and disabled state, three styles,
 * line limit and alignment.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.style.TextAlign;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextLambda implements Function2 {
	public final String text;
	public final Modifier modifier;
	public final boolean hovered;
	public final boolean disabled;
	public final TextStyle style;
	public final TextStyle hoverStyle;
	public final TextStyle disabledStyle;
	public final int maxLines;
	public final TextAlign textAlign;
	/**
	 * Both flag words come from the original call; changedFlags gets bit 0 set at each invoke, and
	 * defaultFlags passes through as it is.
	 */
	public final int changedFlags;
	public final int defaultFlags;

	public TextLambda(String text, Modifier modifier, boolean hovered, boolean disabled, TextStyle style, TextStyle hoverStyle, TextStyle disabledStyle, int maxLines, TextAlign textAlign, int changedFlags, int defaultFlags) {
		this.text = text;
		this.modifier = modifier;
		this.hovered = hovered;
		this.disabled = disabled;
		this.style = style;
		this.hoverStyle = hoverStyle;
		this.disabledStyle = disabledStyle;
		this.maxLines = maxLines;
		this.textAlign = textAlign;
		this.changedFlags = changedFlags;
		this.defaultFlags = defaultFlags;
	}

	@Override
	public final Object invoke(Object composerArg, Object changedArg) {
		Composer composer = (Composer) composerArg;
		int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
		int defaultFlags = this.defaultFlags;
		TextAlign textAlign = this.textAlign;
		StyledText.showStyledText(this.text, this.modifier, this.hovered, this.disabled, this.style, this.hoverStyle, this.disabledStyle, this.maxLines, textAlign, composer, updatedFlags, defaultFlags);
		return Unit.INSTANCE;
	}
}
