package app.log

import android.util.Log

/** Writes [value] to the debug log. */
fun logDebug(value: Any?) {
    Log.d("Puzzle", value.toString())
}
