/*
 * Pairs an Android Context with a string key; the static cache map is shared across the whole
 * process.
 */
package app.storage2;

import android.content.Context;

import java.util.HashMap;

public final class ContextNamespace {
    public static final HashMap cache = new HashMap();
    public final Context context;
    public final String key;

    public ContextNamespace(Context context, String key) {
        this.context = context;
        this.key = key;
    }
}
