/*
 * Load result for a failed initial load that carries one noCache flag. Two instances are equal
 * exactly when their flags match, and the hash is that of the flag.
 */
package loadstate;

public final class LoadInitFail extends LoadResult {
    public final boolean noCache;

    public LoadInitFail(boolean noCache) {
        this.noCache = noCache;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LoadInitFail)) {
            return false;
        }
        LoadInitFail loadInitFail = (LoadInitFail) other;
        return this.noCache == loadInitFail.noCache;
    }

    public final int hashCode() {
        return Boolean.hashCode(this.noCache);
    }

    public final String toString() {
        // Hands the prefix, the flag and the closing parenthesis to tupbc_2.tuoj to build the
        // text.
        return android.support.v4.media.tupbc_2.tuoj(new StringBuilder("LoadInitFail(noCache="), this.noCache, ")");
    }
}
