/*
 * State value carrying one save flag. equals compares only save, while hashCode and toString also
 * include an update value that is fixed at true.
 */
package app.state;

import android.support.v4.media.tupbc_2;

import com.moloco.sdk.internal.publisher.nativead.ccjpvt3g_2;

public final class BottomList extends ccjpvt3g_2 {
    public final boolean save;

    public BottomList(boolean save) {
        super(19);
        this.save = save;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BottomList)) {
            return false;
        }
        BottomList that = (BottomList) obj;
        return this.save == that.save;
    }

    // "update" is always true for this state
    @Override
    public final int hashCode() {
        // Uses LayoutList's formula with update fixed at true; for example, save=false gives 1237
        // + 1231*31 = 39398.
        return Boolean.hashCode(this.save) + (Boolean.hashCode(true) * 31);
    }

    @Override
    public final String toString() {
        return tupbc_2.tuoj(new StringBuilder("BottomList(update=true, save="), this.save, ")");
    }
}
