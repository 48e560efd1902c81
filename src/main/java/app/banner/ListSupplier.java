/*
 * Zero-argument function over a list: switchIndex 0 yields its current size as an Integer, and any
 * other value yields the list itself.
 */
package app.banner;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class ListSupplier implements Function0 {
    public final int switchIndex;
    public final List list;

    public ListSupplier(List list, int i) {
        this.switchIndex = i;
        this.list = list;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.switchIndex) {
            case 0:
                // The size is read on each call, so later changes to the list are reflected.
                return Integer.valueOf(this.list.size());
            default:
                return this.list;
        }
    }
}
