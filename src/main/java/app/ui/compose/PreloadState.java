/*
 * Mutable holder for a preload: its Job, a volatile running flag, an observable loaded flag that
 * starts false, a loader and a retry count that starts at 0.
 */
package app.ui.compose;

import androidx.compose.runtime.ParcelableSnapshotMutableState;
import androidx.compose.runtime.SnapshotStateKt;

public final class PreloadState {
    public kotlinx.coroutines.Job cacheTask;
    public volatile boolean isRunning;
    public final ParcelableSnapshotMutableState isLoaded = (ParcelableSnapshotMutableState) SnapshotStateKt.mutableStateOf(false, SnapshotStateKt.structuralEqualityPolicy());
    public ActionHandler loader;
    public int retryCount = 0;
}
