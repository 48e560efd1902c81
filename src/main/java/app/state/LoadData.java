/*
 * Stateless marker state reached through INSTANCE. equals accepts any LoadData, and hashCode
 * returns one constant, so separately built instances behave identically.
 */
package app.state;

import com.moloco.sdk.internal.publisher.nativead.ccjpvt3g_2;

public final class LoadData extends ccjpvt3g_2 {
    public static final LoadData INSTANCE = new LoadData(19);

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LoadData)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 958745615;
    }

    @Override
    public final String toString() {
        return "LoadData";
    }

    public LoadData(int type) {
        super(type);
    }
}
