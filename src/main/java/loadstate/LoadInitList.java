package loadstate;

import board.BoardLayoutKt;

public final class LoadInitList extends BoardLayoutKt {
    /**
     * Uses id 19, the same id LoadMoreList passes to BoardLayoutKt.
     */
    public static final LoadInitList INSTANCE = new LoadInitList(19);

    @Override
    public final int hashCode() {
        // Fixed hash fits equals, which ignores id, so all instances compare equal.
        return 1510308223;
    }

    public final boolean equals(Object other) {
        return (this == other) || (other instanceof LoadInitList);
    }

    public final String toString() {
        return "LoadInitList";
    }

    public LoadInitList(int id) {
        super(id);
    }
}
