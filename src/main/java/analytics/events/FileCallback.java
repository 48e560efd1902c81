/*
 * Callback interface that receives a File once it is ready.
 */
package analytics.events;

import java.io.File;

public interface FileCallback {
    void onFileReady(File file);
}
