/*
 * Mutable holder whose key and values fields stay null until assigned.
 */
package app.restrictive;

import java.util.HashMap;

public final class StorageRecord {
    public String key;
    public HashMap values;
}
