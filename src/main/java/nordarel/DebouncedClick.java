/*
 * Runs a click action at most once per debounce window and optionally plays a click sound after
 * it. The time of the last accepted click lives in a caller-supplied MutableLongState, so every
 * instance given the same state shares one window.
 */
package nordarel;

import android.media.SoundPool;

import androidx.compose.runtime.MutableLongState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.sound.SoundResource;
import app.sound.SoundPlayer;

public final class DebouncedClick implements Function0<Unit> {
    public final long debounceMillis;
    public final Function0 action;
    public final boolean playSound;
    public final MutableLongState lastClickTime;

    public DebouncedClick(long debounceMillis, Function0 action, boolean playSound, MutableLongState lastClickTime) {
        this.debounceMillis = debounceMillis;
        this.action = action;
        this.playSound = playSound;
        this.lastClickTime = lastClickTime;
    }

    @Override
    public final Unit invoke() {
        // A zero window turns debouncing off, so every click runs the action.
        if (debounceMillis == 0) {
            action.invoke();
            if (playSound) {
                SoundPool soundPool = SoundPlayer.soundPool;
                SoundPlayer.play(SoundResource.Click);
            }
        } else {
            long currentTimeMillis = System.currentTimeMillis();
            MutableLongState mutableLongState = lastClickTime;
            // Clicks arriving within debounceMillis of the last accepted one are ignored
            if (mutableLongState.getLongValue() == 0 || Math.abs(currentTimeMillis - mutableLongState.getLongValue()) > debounceMillis) {
                // The time is recorded before the action runs, so a click fired from inside the
                // action falls within the new window. Ignored clicks never move the window.
                mutableLongState.setLongValue(currentTimeMillis);
                action.invoke();
                // The sound plays only after the action has returned.
                if (playSound) {
                    SoundPool soundPool2 = SoundPlayer.soundPool;
                    SoundPlayer.play(SoundResource.Click);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
