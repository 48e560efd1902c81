package com.facebook

import android.content.Context
import org.json.JSONObject
import java.util.concurrent.atomic.AtomicBoolean

/**
 * User settings of the Facebook SDK that the app switches: the auto-log-app-events setting, kept
 * with the time it was set in the SDK's preferences so it survives restarts.
 */
object t69296_2 {

    class Setting(@JvmField val key: String, @JvmField var ic2ljr4: Boolean, @JvmField var tupbc: Long)

    private const val PREFS_NAME = "com.facebook.sdk.USER_SETTINGS"

    /** The auto-log-app-events setting: value and the time it was last set (0 = never). */
    @JvmField
    val tupbc = Setting("com.facebook.sdk.AutoLogAppEventsEnabled", true, 0L)

    /** Set once the cached settings have been loaded. */
    @JvmField
    val mmncs3 = AtomicBoolean(false)

    @JvmField
    val tdp0: t69296_2 = this

    /** Whether app events are logged automatically; loads the cached settings first. */
    @JvmStatic
    fun ic2ljr4(): Boolean {
        idq2()
        return tupbc.ic2ljr4
    }

    /** Loads the cached settings once the SDK has started; later calls do nothing. */
    fun idq2() {
        val context = FacebookSdk.getApplicationContext() ?: return
        if (!mmncs3.compareAndSet(false, true)) return
        val cached = prefs(context).getString(tupbc.key, null) ?: return
        try {
            val json = JSONObject(cached)
            // A setting made before the cache was read wins over the cached one.
            if (tupbc.tupbc == 0L) {
                tupbc.ic2ljr4 = json.getBoolean("value")
                tupbc.tupbc = json.getLong("last_timestamp")
            }
        } catch (e: Exception) {
        }
        FacebookSdk.setAutoLogAppEventsEnabled(tupbc.ic2ljr4)
    }

    /** Writes [setting] to the cache and applies it to the SDK. */
    fun flgi(setting: Setting) {
        FacebookSdk.setAutoLogAppEventsEnabled(setting.ic2ljr4)
        val context = FacebookSdk.getApplicationContext() ?: return
        val json = JSONObject().put("value", setting.ic2ljr4).put("last_timestamp", setting.tupbc)
        prefs(context).edit().putString(setting.key, json.toString()).apply()
    }

    private fun prefs(context: Context) = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
}
