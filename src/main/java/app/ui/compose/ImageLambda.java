/*
 * Holds the arguments of one RoundedPuzzleImage call so that the call can be run again as a
 * Function2 that takes a Composer.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.ContentScale;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ImageLambda implements Function2 {
	public final Modifier modifier;
	public final int sizeWidth;
	public final int sizeHeight;
	public final int resId;
	public final boolean clipEnabled;
	public final boolean filterEnabled;
	public final float alpha;
	public final ContentScale contentScale;
	/**
	 * The flags of the original call, kept as they are until invoke.
	 */
	public final int changedFlags;

	public ImageLambda(Modifier modifier, int sizeWidth, int sizeHeight, int resId, boolean clipEnabled, boolean filterEnabled, float alpha, ContentScale contentScale, int changedFlags) {
		this.modifier = modifier;
		this.sizeWidth = sizeWidth;
		this.sizeHeight = sizeHeight;
		this.resId = resId;
		this.clipEnabled = clipEnabled;
		this.filterEnabled = filterEnabled;
		this.alpha = alpha;
		this.contentScale = contentScale;
		this.changedFlags = changedFlags;
	}

	@Override
	public final Object invoke(Object composerArg, Object changedArg) {
		Composer composer = (Composer) composerArg;
		int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
		float alpha = this.alpha;
		JigsawThumbnailKt.RoundedPuzzleImage(this.modifier, this.sizeWidth, this.sizeHeight, this.resId, this.clipEnabled, this.filterEnabled, alpha, this.contentScale, composer, updatedFlags, 0);
		return Unit.INSTANCE;
	}
}
