/*
 * Stateless marker state shared through INSTANCE. Any two ClearLayout objects compare equal and
 * return the same constant hash, even ones made through the public constructor.
 */
package app.state;

import com.moloco.sdk.internal.publisher.nativead.ccjpvt3g_2;

public final class ClearLayout extends ccjpvt3g_2 {
    public static final ClearLayout INSTANCE = new ClearLayout(19);

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ClearLayout)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 2019514648;
    }

    @Override
    public final String toString() {
        return "ClearLayout";
    }

    public ClearLayout(int type) {
        super(type);
    }
}
