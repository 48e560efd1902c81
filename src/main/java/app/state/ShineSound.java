/*
 * Stateless marker state reached through INSTANCE. All ShineSound objects compare equal and share
 * one constant hash, so code can test against INSTANCE with equals safely.
 */
package app.state;

import com.moloco.sdk.internal.publisher.nativead.ccjpvt3g_2;

public final class ShineSound extends ccjpvt3g_2 {
    public static final ShineSound INSTANCE = new ShineSound(19);

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShineSound)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1397358333;
    }

    @Override
    public final String toString() {
        return "ShineSound";
    }

    public ShineSound(int type) {
        super(type);
    }
}
