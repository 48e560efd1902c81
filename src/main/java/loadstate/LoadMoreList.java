package loadstate;

import board.BoardLayoutKt;

public final class LoadMoreList extends BoardLayoutKt {
    /**
     * Uses id 19, the same id LoadInitList passes to BoardLayoutKt.
     */
    public static final LoadMoreList INSTANCE = new LoadMoreList(19);

    @Override
    public final int hashCode() {
        // Fixed hash fits equals, which treats every LoadMoreList as equal regardless of id.
        return 1022928196;
    }

    public final boolean equals(Object other) {
        return (this == other) || (other instanceof LoadMoreList);
    }

    public final String toString() {
        return "LoadMoreList";
    }

    public LoadMoreList(int id) {
        super(id);
    }
}
