/*
 * Exposes a slice of an int array as a List<Integer> that reads and writes the array directly, so
 * set changes the backing array and changes made in the array show through. Search, equality,
 * hashing and toString all walk the same start-to-end window, with list index k mapping to array
 * index start + k. The size is fixed; add and remove come from AbstractList and throw
 * UnsupportedOperationException.
 */
package util.intarray;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.Collections;
import java.util.List;
import java.util.RandomAccess;

/** Fixed-size, never empty list view over the range [start, end) of an int array. */
public final class IntArrayView extends AbstractList<Integer> implements RandomAccess, Serializable {
  private static final long serialVersionUID = 0;
  public final int[] array;
  public final int start;
  public final int end;

  /**
   * No bounds checks happen here, so callers must pass 0 <= start < end <= array.length, since
   * isEmpty and toString assume at least one element.
   */
  public IntArrayView(int[] array, int start, int end) {
    this.array = array;
    this.start = start;
    this.end = end;
  }

  @Override
  public boolean contains(Object o) {
    // Non-Integer arguments, including null, are never reported as contained.
    return o instanceof Integer && indexOf(((Integer) o).intValue(), start, end, array) != -1;
  }

  @Override
  public boolean equals(Object object) {
    if (object == this) {
      return true;
    }
    // Two views are compared element by element within their own windows, so views over different
    // arrays or offsets holding equal values are equal; other lists fall back to AbstractList's
    // element-wise comparison.
    if (object instanceof IntArrayView) {
      IntArrayView that = (IntArrayView) object;
      int size = size();
      if (that.size() != size) {
        return false;
      }
      for (int i = 0; i < size; i++) {
        if (array[start + i] != that.array[that.start + i]) {
          return false;
        }
      }
      return true;
    }
    return super.equals(object);
  }

  @Override
  public Integer get(int index) {
    Preconditions.checkElementIndex(index, size());
    return array[start + index];
  }

  @Override
  public int hashCode() {
    int result = 1;
    for (int i = start; i < end; i++) {
      // Uses the same 31-based formula as List.hashCode, so a view hashes like an equal ArrayList;
      // for example, [1, 2] gives (31*1+1)*31+2 = 994.
      result = 31 * result + array[i];
    }
    return result;
  }

  @Override
  public int indexOf(Object o) {
    if (o instanceof Integer) {
      int i = indexOf(((Integer) o).intValue(), start, end, array);
      if (i >= 0) {
        // Converts the array position to a list index; for example, start 3 and a match at array
        // index 5 give 2.
        return i - start;
      }
    }
    return -1;
  }

  @Override
  public boolean isEmpty() {
    return false;
  }

  @Override
  public int lastIndexOf(Object o) {
    if (o instanceof Integer) {
      int i = ((Integer) o).intValue();
      // Scans backward from end - 1, so the last match in the window is found first.
      for (int j = end - 1; j >= start; j--) {
        if (array[j] == i) {
          return j - start;
        }
      }
    }
    return -1;
  }

  @Override
  public Integer set(int index, Integer newValue) {
    Preconditions.checkElementIndex(index, size());
    int oldValue = array[start + index];
    // Unboxing a null newValue throws NullPointerException before the array is changed.
    array[start + index] = newValue.intValue();
    return oldValue;
  }

  @Override
  public int size() {
    return end - start;
  }

  @Override
  public List<Integer> subList(int fromIndex, int toIndex) {
    Preconditions.checkPositionIndexes(fromIndex, toIndex, size());
    // An empty range returns Collections.emptyList() because a view cannot be empty; for example,
    // subList(1, 3) on a view starting at 4 covers array indices 5 and 6.
    return (fromIndex == toIndex)
        ? Collections.emptyList()
        : new IntArrayView(array, start + fromIndex, start + toIndex);
  }

  @Override
  public String toString() {
    // Starts with room for about five characters per element to limit regrowth.
    StringBuilder builder = new StringBuilder(size() * 5);
    // Reads array[start] without a check, relying on the view never being empty.
    builder.append('[').append(array[start]);
    for (int i = start + 1; i < end; i++) {
      builder.append(", ").append(array[i]);
    }
    return builder.append(']').toString();
  }

  /** The first position in [start, end) of array holding target, or -1. */
  private static int indexOf(int target, int start, int end, int[] array) {
    for (int i = start; i < end; i++) {
      if (array[i] == target) {
        return i;
      }
    }
    return -1;
  }
}
