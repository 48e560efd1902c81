package com.renleria.framework

import android.os.Bundle
import androidx.activity.ComponentActivity
import app.firestore.AppContextHolder

/**
 * Base of the app's activities: keeps AppContextHolder.currentActivity pointing at the activity
 * that was created or resumed last, and clears it when that activity is destroyed.
 */
open class ActivityBase : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        AppContextHolder.currentActivity = this
        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        AppContextHolder.currentActivity = this
    }

    override fun onDestroy() {
        // A newer activity that already took the place is kept.
        if (AppContextHolder.currentActivity === this) {
            AppContextHolder.currentActivity = null
        }
        super.onDestroy()
    }
}
