/*
 * Immutable event holding a single noMore flag. Equality compares only that flag, and the hash is
 * taken from it alone, which keeps equals and hashCode consistent.
 */
package app.detail;

public final class LoadMoreSuccess extends LoadEvent {
    public final boolean noMore;

    public LoadMoreSuccess(boolean noMore) {
        this.noMore = noMore;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LoadMoreSuccess)) {
            return false;
        }
        LoadMoreSuccess loadMoreSuccess = (LoadMoreSuccess) obj;
        return this.noMore == loadMoreSuccess.noMore;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode yields one of two fixed values, so every event with the same noMore
        // shares a hash.
        return Boolean.hashCode(this.noMore);
    }

    @Override
    public final String toString() {
        return android.support.v4.media.tupbc_2.tuoj(new StringBuilder("LoadMoreSuccess(noMore="), this.noMore, ")");
    }
}
