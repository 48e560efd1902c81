package app.ui.compose;

import androidx.compose.runtime.ParcelableSnapshotMutableState;
import androidx.compose.runtime.SnapshotStateKt;

public final class PreloadState {
    public com.maticoo.sdk.videocache.preload.tdp0_2 cacheTask;
    /**
     * Volatile, so a write on one thread is seen by readers on others.
     */
    public volatile boolean isRunning;
    public final ParcelableSnapshotMutableState isLoaded = SnapshotStateKt.pv8608c(false);
    public ActionHandler loader;
    public int retryCount = 0;
}
