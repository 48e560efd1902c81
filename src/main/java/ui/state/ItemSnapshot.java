/*
 * Pairs an item id with a map of extras; the one-argument constructor supplies a new empty map
 * with initial capacity zero.
 */
package ui.state;

import androidx.collection.ArrayMap;

public final class ItemSnapshot {
    public final long itemId;
    public final ArrayMap extras;

    public ItemSnapshot(long itemId) {
        this(itemId, new ArrayMap(0));
    }

    public ItemSnapshot(long itemId, ArrayMap extras) {
        this.itemId = itemId;
        this.extras = extras;
    }
}
