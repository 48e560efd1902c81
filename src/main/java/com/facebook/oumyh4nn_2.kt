package com.facebook

import android.content.Context
import java.util.concurrent.Executor

/**
 * The app's entry to the Facebook SDK core: start-up, app id, the SDK's executor and its switches.
 */
object oumyh4nn_2 {

    /** Starts the SDK once with the application context. */
    @JvmStatic
    fun ccjpvt3g(context: Context) {
        FacebookSdk.sdkInitialize(context)
    }

    /** Whether the SDK logs app events (install, activation) by itself. */
    @JvmStatic
    var w52dee: Boolean
        get() = FacebookSdk.getAutoLogAppEventsEnabled()
        set(value) = FacebookSdk.setAutoLogAppEventsEnabled(value)

    /** The SDK's debug log switch. */
    @JvmStatic
    var dt22njyh_2: Boolean
        get() = FacebookSdk.isDebugEnabled()
        set(value) = FacebookSdk.setIsDebugEnabled(value)

    /** The Facebook app id, null until one is set up. */
    @JvmStatic
    fun mmncs3(): String? = FacebookSdk.getApplicationId()

    /** The executor the SDK runs its background work on. */
    @JvmStatic
    fun tupbc(): Executor = FacebookSdk.getExecutor()
}
