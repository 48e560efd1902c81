/*
 * Stores the arguments of one LottieAnimation call and replays them when invoked with a Composer,
 * returning Unit.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SwitchRowRecompose implements Function2 {
	public final Modifier modifier;
	public final String label;
	public final String subtitle;
	public final int textSize;
	public final Function0 onClick;
	public final int changedFlags;
	/**
	 * Passed back unchanged, so parameters left at their defaults stay defaulted on the rerun.
	 */
	public final int defaultFlags;

	public SwitchRowRecompose(Modifier mod, String label, String subtitle, int textSize, Function0 onClick, int cf, int df) {
		this.modifier    = mod;
		this.label       = label;
		this.subtitle    = subtitle;
		this.textSize    = textSize;
		this.onClick     = onClick;
		this.changedFlags = cf;
		this.defaultFlags = df;
	}

	@Override
	public final Object invoke(Object composerArg, Object changedArg) {
		Composer composer = (Composer) composerArg;
		int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
		LottieAssetComponents.LottieAnimation(this.modifier, this.label, this.subtitle, this.textSize, this.onClick, composer, updatedFlags, this.defaultFlags);
		return Unit.INSTANCE;
	}
}
