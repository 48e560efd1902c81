/*
 * Holds every argument of a drawCoinExplosion call so that the call can be repeated with a
 * supplied Composer. invoke takes a Composer and an Integer, re-runs drawCoinExplosion with the
 * stored values, and returns Unit. Only the first flag word is altered on the way through.
 */
package app.coins2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CoinBurstContent implements Function2 {
    public final float offsetX;
    public final float offsetY;
    public final int radius;
    public final long center;
    public final int coinCount;
    public final Function0 content;
    public final int changed;
    public final int changed2;

    public CoinBurstContent(
            float offsetX,
            float offsetY,
            int radius,
            long center,
            int coinCount,
            Function0 content,
            int changed,
            int changed2
    ) {
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.radius = radius;
        this.center = center;
        this.coinCount = coinCount;
        this.content = content;
        this.changed = changed;
        this.changed2 = changed2;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // The second argument must be a non-null Integer, or the cast or getClass throws; its
        // value is not used.
        Composer composer = (Composer) o;
        ((Integer) o1).getClass();
        // Bit 0 is set on the stored flags before updateChangedFlags recomputes them; changed2 is
        // passed on exactly as stored.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        Function0 content = this.content;
        int changed2 = this.changed2;
        CoinExplosionKt.drawCoinExplosion(offsetX, offsetY, radius, center, coinCount, content, composer, updatedChanged, changed2);
        return Unit.INSTANCE;
    }
}
