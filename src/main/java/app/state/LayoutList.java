/*
 * State value with update and save flags. Two instances are equal only when both flags match, and
 * hashCode combines both flags so that equal instances hash alike.
 */
package app.state;

import android.support.v4.media.tupbc_2;

import com.moloco.sdk.internal.publisher.nativead.ccjpvt3g_2;

public final class LayoutList extends ccjpvt3g_2 {
    public final boolean update;
    public final boolean save;

    public LayoutList(boolean update, boolean save) {
        super(19);
        this.update = update;
        this.save = save;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LayoutList)) {
            return false;
        }
        LayoutList that = (LayoutList) obj;
        if (this.update != that.update) {
            return false;
        }
        return this.save == that.save;
    }

    @Override
    public final int hashCode() {
        // For example, update=true and save=false gives 1237 + 1231*31 = 39398, while flipping
        // both flags gives 1231 + 1237*31 = 39578.
        return Boolean.hashCode(this.save) + (Boolean.hashCode(this.update) * 31);
    }

    @Override
    public final String toString() {
        // The builder holds everything up to "save=", and tupbc_2.tuoj receives it together with
        // the save flag and the closing parenthesis.
        return tupbc_2.tuoj(new StringBuilder("LayoutList(update=").append(this.update).append(", save="), this.save, ")");
    }
}
