package app.ads;

import app.storage2.ContextNamespace;

import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Callable;

/**
 * Reads what is stored for a namespace (kind 5, app.storage2.LazyTaskHolder.getTask): the JSON
 * object in the app's file named by the namespace key, or null when nothing is stored.
 */
public final class ContextCallable implements Callable {
    public final ContextNamespace namespace;
    public final int kind;

    public ContextCallable(ContextNamespace namespace, int kind) {
        this.namespace = namespace;
        this.kind = kind;
    }

    @Override
    public Object call() throws Exception {
        File file = new File(namespace.context.getFilesDir(), namespace.key);
        if (!file.exists()) {
            return null;
        }
        try (FileInputStream in = new FileInputStream(file)) {
            byte[] bytes = new byte[(int) file.length()];
            int read = 0;
            while (read < bytes.length) {
                int n = in.read(bytes, read, bytes.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            return new JSONObject(new String(bytes, 0, read, StandardCharsets.UTF_8));
        }
    }
}
