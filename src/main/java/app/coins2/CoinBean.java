package app.coins2;

import androidx.compose.ui.geometry.Offset;

public final class CoinBean {
    public final long center;
    public final float startX;
    public final float startY;
    public final float angle;
    public final float initScale;
    public final float speed;
    /**
     * elapsed is left out of equals, hashCode and toString, so coins that differ only in elapsed
     * compare equal.
     */
    public long elapsed;

    public CoinBean(long center, float startX, float startY, float angle, float initScale, float speed) {
        this.center = center;
        this.startX = startX;
        this.startY = startY;
        this.angle = angle;
        this.initScale = initScale;
        this.speed = speed;
        // Every new coin starts with elapsed at zero.
        elapsed = 0L;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CoinBean)) {
            return false;
        }
        CoinBean other = (CoinBean) o;
        long otherCenter = other.center;
        if (!Offset.ic2ljr4(center, otherCenter)) {
            return false;
        }
        // Float.compare treats NaN as equal to NaN and tells 0.0 apart from -0.0, unlike ==.
        if (Float.compare(startX, other.startX) != 0) {
            return false;
        }
        if (Float.compare(startY, other.startY) != 0) {
            return false;
        }
        if (Float.compare(angle, other.angle) != 0) {
            return false;
        }
        if (Float.compare(initScale, other.initScale) != 0) {
            return false;
        }
        return Float.compare(speed, other.speed) == 0;
    }

    @Override
    public final int hashCode() {
        // Fields are folded in declaration order with multiplier 31. Keep this field set the same
        // as in equals, or equal coins may hash differently.
        int result = Long.hashCode(center) * 31;
        int hash1 = android.support.v4.media.tupbc_2.mmncs3(this.startX, result, 31);
        int hash2 = android.support.v4.media.tupbc_2.mmncs3(startY, hash1, 31);
        int hash3 = android.support.v4.media.tupbc_2.mmncs3(angle, hash2, 31);
        int hash4 = android.support.v4.media.tupbc_2.mmncs3(initScale, hash3, 31);
        return Float.hashCode(speed) + hash4;
    }

    @Override
    public final String toString() {
        StringBuilder builder = android.support.v4.media.tupbc_2.nlj6u("CoinBean(center=", Offset.ccjpvt3g(center), ", startX=");
        builder.append(startX).append(", startY=").append(startY).append(", angle=").append(angle).append(", initScale=")
                .append(initScale).append(", speed=");
        return androidx.compose.foundation.tdp0_2.pv8608c(speed, ")", builder);
    }
}
