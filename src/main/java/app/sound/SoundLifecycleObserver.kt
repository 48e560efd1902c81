package app.sound

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.settings.DeviceSettings
import app.tasks.TaskRunner
import kotlinx.coroutines.launch

class SoundLifecycleObserver : DefaultLifecycleObserver {

    override fun onStart(owner: LifecycleOwner) {

        // A null setting counts as disabled.
        val enabled = DeviceSettings.isSoundEnabled() == true

        if (!enabled) return

        TaskRunner.launch {
            val song = SoundResource.BG
            SoundPlayer.play(song)
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {

        runCatching {

            SoundPlayer.soundIds.clear()

            // The pool is released even if no sample finished loading, then set to null, so the
            // next play builds a fresh one.
            SoundPlayer.soundPool?.release()

            SoundPlayer.soundPool = null
            SoundPlayer.poolReady = false
        }
    }
}
