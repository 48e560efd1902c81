/*
 * State value holding a placeCount and a debugMode flag. equals compares placeCount first and then
 * debugMode, and hashCode weights placeCount by 31 so that equal values always produce equal
 * hashes.
 */
package app.state;

import android.support.v4.media.tupbc_2;

import com.moloco.sdk.internal.publisher.nativead.ccjpvt3g_2;

public final class TryUseTips extends ccjpvt3g_2 {
    public final int placeCount;
    public final boolean debugMode;

    public TryUseTips(int placeCount, boolean debugMode) {
        super(19);
        this.placeCount = placeCount;
        this.debugMode = debugMode;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TryUseTips)) {
            return false;
        }
        TryUseTips that = (TryUseTips) obj;
        if (this.placeCount != that.placeCount) {
            return false;
        }
        return this.debugMode == that.debugMode;
    }

    @Override
    public final int hashCode() {
        // For example, placeCount=3 and debugMode=false gives 3*31 + 1237 = 1330. For very large
        // counts the product wraps silently under int arithmetic.
        return Boolean.hashCode(this.debugMode) + (Integer.hashCode(this.placeCount) * 31);
    }

    @Override
    public final String toString() {
        return tupbc_2.tuoj(new StringBuilder("TryUseTips(placeCount=").append(this.placeCount).append(", debugMode="), this.debugMode, ")");
    }
}
