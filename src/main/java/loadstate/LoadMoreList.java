/*
 * Stateless singleton for a follow-up list load. Any LoadMoreList equals any other and all share
 * one constant hash, which keeps equals and hashCode consistent.
 */
package loadstate;

import com.facebook.appevents.v1e2ps;

public final class LoadMoreList extends v1e2ps {
    /**
     * Uses id 19, like LoadInitList; the id is not kept.
     */
    public static final LoadMoreList INSTANCE = new LoadMoreList(19);

    @Override
    public final int hashCode() {
        return 1022928196;
    }

    public final boolean equals(Object other) {
        return (this == other) || (other instanceof LoadMoreList);
    }

    public final String toString() {
        return "LoadMoreList";
    }

    public LoadMoreList(int id) {
    }
}
