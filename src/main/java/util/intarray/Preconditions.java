package util.intarray;

/** Index checks for the list views of this package. */
public final class Preconditions {
    private Preconditions() {
    }

    /** An element index must lie in [0, size). Returns the index. */
    public static int checkElementIndex(int index, int size) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index " + index + " out of range [0, " + size + ")");
        }
        return index;
    }

    /** A range [start, end) must lie in [0, size] with start <= end. */
    public static void checkPositionIndexes(int start, int end, int size) {
        if (start < 0 || end < start || end > size) {
            throw new IndexOutOfBoundsException("range [" + start + ", " + end + ") out of range [0, " + size + "]");
        }
    }
}
