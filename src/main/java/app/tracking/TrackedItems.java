/*
 * A keyed list of items with a path, plus a process-wide listener set. Each getter returns null
 * when CrashReporter reports the class or instance as crashing; otherwise it returns its value,
 * and any Throwable goes to CrashReporter.handleThrowable before null is returned, so callers must
 * accept null.
 */
package app.tracking;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;

import app.crash2.CrashReporter;

public final class TrackedItems {

    /**
     * CopyOnWriteArraySet lets listeners be iterated while others add or remove them, at the cost
     * of copying on each write.
     */
    public static final CopyOnWriteArraySet listeners = new CopyOnWriteArraySet();
    public final String key;
    public final List items;
    public final String path;

    public TrackedItems(String key, List items, String path) {
        this.key = key;
        this.path = path;
        // The list is stored by reference, not copied.
        this.items = items;
    }

    public static final CopyOnWriteArraySet getListeners() {
        if (CrashReporter.isCrashing(TrackedItems.class)) {
            return null;
        }
        try {
            return listeners;
        } catch (Throwable e) {
            CrashReporter.handleThrowable(TrackedItems.class, e);
            return null;
        }
    }

    public final String getKey() {
        if (CrashReporter.isCrashing(this)) {
            return null;
        }
        try {
            return this.key;
        } catch (Throwable e) {
            CrashReporter.handleThrowable(this, e);
            return null;
        }
    }


    public final ArrayList getItems() {
        if (CrashReporter.isCrashing(this)) {
            return null;
        }
        try {
            // Returns a new shallow ArrayList copy, so callers can change it without touching
            // items.
            return new ArrayList(this.items);
        } catch (Throwable e) {
            CrashReporter.handleThrowable(this, e);
            return null;
        }
    }
}
