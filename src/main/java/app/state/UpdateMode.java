/*
 * State value with a single isBorderMode flag; equality and the hash depend only on that flag.
 */
package app.state;

import android.support.v4.media.tupbc_2;

import com.moloco.sdk.internal.publisher.nativead.ccjpvt3g_2;

public final class UpdateMode extends ccjpvt3g_2 {
    public final boolean isBorderMode;

    public UpdateMode(boolean isBorderMode) {
        super(19);
        this.isBorderMode = isBorderMode;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpdateMode)) {
            return false;
        }
        UpdateMode that = (UpdateMode) obj;
        return this.isBorderMode == that.isBorderMode;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, so the two modes never share a
        // hash.
        return Boolean.hashCode(this.isBorderMode);
    }

    @Override
    public final String toString() {
        // The builder, the flag and the closing ")" are handed to tupbc_2.tuoj to finish the text.
        return tupbc_2.tuoj(new StringBuilder("UpdateMode(isBorderMode="), this.isBorderMode, ")");
    }
}
