/*
 * Mutable holder for a name and an untyped list of items.
 */
package data.model;

import java.util.ArrayList;

public final class ItemData {
    public ArrayList items;
    public String name;
}
