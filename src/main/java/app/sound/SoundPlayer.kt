/*
 * Plays sound samples through one lazily built SoundPool kept in shared fields. play builds the
 * pool, gets a sample id from getSoundId, which loads the resource on first use and caches its id
 * per SoundResource, and plays it when the id is nonzero; unload drops the cache entry and frees
 * the sample.
 */
package app.sound

import android.media.AudioAttributes
import android.media.SoundPool
import app.firestore.AppContextHolder
import app.settings.DeviceSettings

object SoundPlayer {

    @JvmField
    var soundPool: SoundPool? = null
    val soundIds = mutableMapOf<SoundResource, Int>()
    var poolReady = false

    @JvmStatic
    fun play(type: SoundResource) {

        if (DeviceSettings.isSoundEnabled() != true) return

        runCatching {
            createPool()
            val id = getSoundId(type)
            // Zero comes back from getSoundId when no pool exists, so nothing plays.
            if (id != 0) {
                soundPool?.play(
                    id,
                    1f,
                    1f,
                    1,
                    0,
                    1f
                )
            }
        }
    }

    @JvmStatic
    fun getSoundId(type: SoundResource): Int {
        var id = soundIds[type]

        // A cached 0 is treated as missing and loaded again.
        if (id == null || id == 0) {
            createPool()
            val pool = soundPool
            if (pool != null) {
                id = pool.load(
                    AppContextHolder.appContext,
                    type.resId,
                    1
                )
                soundIds[type] = id
            }
        }

        return id ?: 0
    }

    fun createPool() {

        if (soundPool == null) {

            // With one stream, a new play at equal priority stops the sound already playing.
            soundPool = SoundPool.Builder()
                .setMaxStreams(1)
                .setAudioAttributes(
                    AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_MEDIA)
                        .build()
                )
                .build()

            soundPool?.setOnLoadCompleteListener(
                AdWrapper()
            )
        }
    }

    @JvmStatic
    fun unload(type: SoundResource) {
        val id = soundIds.remove(type)
        if (id != null && id != 0) {
            soundPool?.unload(id)
        }
    }

}
