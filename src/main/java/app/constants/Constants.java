/*
 * Holds one public integer constant, DEFAULT, which the static initializer sets to 0.
 */
package app.constants;

import java.util.concurrent.ConcurrentHashMap;

public abstract class Constants {
    public static final int DEFAULT;

    static {
        DEFAULT = 0;
        new ConcurrentHashMap<>();
    }
}
