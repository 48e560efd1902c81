/*
 * Looks up the item at a given position in a captured list and returns an identifier for it, read
 * through one of two element types chosen by the variant fixed at construction.
 */
package app.jigsaw.select;

import java.util.List;

import kotlin.jvm.functions.Function1;

import torlerix.GridStateHolder;

/**
 * Maps an item index to the key of the item at that position.
 */
public final class ItemMapper implements Function1 {
    public final int variant;
    public final List items;

    public ItemMapper(List list, int i) {
        this.variant = i;
        this.items = list;
    }

    @Override
    public final Object invoke(Object obj) {
        // Variant 0 reads each element as a WheelInfo, and every other value reads it as a
        // GridStateHolder; the list must hold that type, and an index outside the list makes
        // List.get throw.
        int i = this.variant;
        int index = (Integer) obj;
        switch (i) {
            case 0:
                return ((WheelInfo) this.items.get(index)).getKey();
            default:
                return ((GridStateHolder) this.items.get(index)).themeInfo.id;
        }
    }
}
