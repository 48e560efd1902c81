/*
 * Per-coin launch parameters for a coin burst: burst centre, start point, direction, starting
 * scale and speed, all final. The burst coroutine creates one bean per coin. equals, hashCode and
 * toString use these six fields in declaration order.
 */
package app.coins2;

import androidx.compose.ui.geometry.Offset;
import app.ui.compose.ComposeInterop;

public final class CoinBean {
    public final long center;
    public final float startX;
    public final float startY;
    /**
     * Direction in radians, as produced by the burst coroutine.
     */
    public final float angle;
    public final float initScale;
    public final float speed;
    /**
     * Only mutable field, starting at 0. It is left out of equality, hashing and text, so changing
     * it keeps a bean's hash.
     */
    public long elapsed;

    public CoinBean(long center, float startX, float startY, float angle, float initScale, float speed) {
        this.center = center;
        this.startX = startX;
        this.startY = startY;
        this.angle = angle;
        this.initScale = initScale;
        this.speed = speed;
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
        if (center != otherCenter) {
            return false;
        }
        // Float.compare treats NaN as equal to NaN and 0.0 as unequal to -0.0, which matches
        // Float.hashCode.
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
        // A 31-multiplier chain over the six fields, so beans that are equal under equals hash
        // alike.
        int result = Long.hashCode(center) * 31;
        int hash1 = (result + Float.hashCode(this.startX)) * 31;
        int hash2 = (hash1 + Float.hashCode(startY)) * 31;
        int hash3 = (hash2 + Float.hashCode(angle)) * 31;
        int hash4 = (hash3 + Float.hashCode(initScale)) * 31;
        return Float.hashCode(speed) + hash4;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("CoinBean(center=").append(ComposeInterop.offsetToString(center)).append(", startX=");
        builder.append(startX).append(", startY=").append(startY).append(", angle=").append(angle).append(", initScale=")
                .append(initScale).append(", speed=");
        return builder.append(speed).append(")").toString();
    }
}
