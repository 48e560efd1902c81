package app.jigsaw.detail;

import androidx.compose.runtime.MutableState;

import board.BoardLayoutKt;

import app.ads.callback.AdShowCallback;

public final class PlayTimerCallback extends AdShowCallback {
    public final MutableState activeState;

    public PlayTimerCallback(MutableState activeState) {
        this.activeState = activeState;
    }

    @Override
    public final void onStart() {
        this.activeState.setValue(Boolean.TRUE);
        // Timing starts only while a picture load is timed. onStop records playEnd only after a matching
        // start, so a stop with no start leaves the times untouched.
        if (BoardLayoutKt.trackingPrimary) {
            BoardLayoutKt.isPlaying = true;
            BoardLayoutKt.playStart = System.currentTimeMillis();
        }
    }

    @Override
    public final void onStop() {
        this.activeState.setValue(Boolean.FALSE);
        if (BoardLayoutKt.isPlaying) {
            BoardLayoutKt.isPlaying = false;
            BoardLayoutKt.playEnd = System.currentTimeMillis();
        }
    }
}
