package app.ui.compose;

import android.graphics.Rect;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.ContentScale;

import com.renleria.puzzle.data.model.JigsawDetail;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class JigsawImageLambda implements Function2 {
    public final boolean enabled;
    public final Rect bounds;
    public final int changed;
    public final ContentScale contentScale;
    public final JigsawDetail jigsawDetail;
    public final int layoutFlags;
    public final Modifier modifier;
    /**
     * Bitmask of the parameters left at their defaults in the first call. It is passed after the
     * flags so the restarted call applies the same defaults.
     */
    public final int mask;

    public JigsawImageLambda(Modifier modifier, JigsawDetail jigsawDetail, boolean enabled, Rect bounds, ContentScale contentScale, int layoutFlags, int changed, int mask) {
        this.modifier = modifier;
        this.jigsawDetail = jigsawDetail;
        this.enabled = enabled;
        this.bounds = bounds;
        this.contentScale = contentScale;
        this.layoutFlags = layoutFlags;
        this.changed = changed;
        this.mask = mask;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Bit 0 is set before normalizing, so a stored 0x30 goes in as 0x31. The runtime's own
        // Integer is unboxed and ignored.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        JigsawThumbnailKt.JigsawThumbnail(this.modifier, this.jigsawDetail, this.enabled, this.bounds, this.contentScale, this.layoutFlags, composer, flags, this.mask);
        return Unit.INSTANCE;
    }
}
