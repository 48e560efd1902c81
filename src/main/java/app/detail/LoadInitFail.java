/*
 * Immutable event carrying one noCache flag. Two instances are equal exactly when their flags
 * match, and hashCode uses only that flag, so equal events hash alike.
 */
package app.detail;

public final class LoadInitFail extends LoadEvent {
    public final boolean noCache;

    public LoadInitFail(boolean noCache) {
        this.noCache = noCache;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false without a cast.
        if (!(obj instanceof LoadInitFail)) {
            return false;
        }
        LoadInitFail loadInitFail = (LoadInitFail) obj;
        return this.noCache == loadInitFail.noCache;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.noCache);
    }

    @Override
    public final String toString() {
        return android.support.v4.media.tupbc_2.tuoj(new StringBuilder("LoadInitFail(noCache="), this.noCache, ")");
    }
}
