/*
 * Stateless singleton for an initial list load. Every LoadInitList equals every other one and all
 * share one constant hash, so equals and hashCode agree.
 */
package loadstate;

import com.facebook.appevents.v1e2ps;

public final class LoadInitList extends v1e2ps {
    /**
     * Uses id 19, like LoadMoreList; the id is not kept.
     */
    public static final LoadInitList INSTANCE = new LoadInitList(19);

    @Override
    public final int hashCode() {
        return 1510308223;
    }

    public final boolean equals(Object other) {
        return (this == other) || (other instanceof LoadInitList);
    }

    public final String toString() {
        return "LoadInitList";
    }

    public LoadInitList(int id) {
    }
}
