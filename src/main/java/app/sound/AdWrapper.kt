package app.sound

import android.media.SoundPool

/**
 * Load listener of [SoundPlayer]'s pool: once a sample has loaded, the pool counts as ready (and is
 * released when the app's lifecycle ends, see SoundLifecycleObserver).
 */
class AdWrapper : SoundPool.OnLoadCompleteListener {
    override fun onLoadComplete(soundPool: SoundPool, sampleId: Int, status: Int) {
        if (status == 0) SoundPlayer.poolReady = true
    }
}
