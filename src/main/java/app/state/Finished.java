/*
 * Stateless marker state shared through INSTANCE. Every Finished object equals every other one and
 * reports the same fixed hash, so a new instance still matches INSTANCE.
 */
package app.state;

import com.moloco.sdk.internal.publisher.nativead.ccjpvt3g_2;

public final class Finished extends ccjpvt3g_2 {
    public static final Finished INSTANCE = new Finished(19);

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Finished)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1560033583;
    }

    @Override
    public final String toString() {
        return "Finished";
    }

    public Finished(int type) {
        super(type);
    }
}
