/*
 * Captures an image resource int, a modifier, a content scale and two flag ints for a
 * JigsawThumbnailKt.ResourceImage call, and each invoke repeats that call on the Composer it is
 * given.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.ContentScale;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ImageContentComposableLambda implements Function2 {
    public final int imageRes;
    public final Modifier modifier;
    public final ContentScale contentScale;
    public final int changed;
    public final int defaults;

    public ImageContentComposableLambda(int imageRes, Modifier modifier, ContentScale contentScale, int changed, int defaults) {
        this.imageRes = imageRes;
        this.modifier = modifier;
        this.contentScale = contentScale;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A non-Composer first argument throws ClassCastException, and a null second argument
        // throws NullPointerException.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Only changed gets bit 0 set and goes through updateChangedFlags; defaults is passed as
        // stored.
        JigsawThumbnailKt.ResourceImage(this.imageRes, this.modifier, this.contentScale, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
