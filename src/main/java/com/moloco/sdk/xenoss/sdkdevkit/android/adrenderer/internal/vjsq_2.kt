package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal

import android.content.Context
import android.content.Intent
import kotlinx.coroutines.flow.FlowCollector

/**
 * The app's own event collector (a class of the app placed in this package); kind selects what
 * emit does with the held value. Kind 10 (NavEffects' context events) holds a Context and starts
 * each event, an Intent, from it.
 */
class vjsq_2(private val held: Any?, private val kind: Int) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            10 -> {
                val context = held as Context
                // Outside an activity the intent needs a task of its own.
                val intent = value as? Intent ?: return
                if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            }
        }
    }
}
