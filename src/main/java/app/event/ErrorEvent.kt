package app.event

import app.state.Coroutines

/** A play-screen event telling the screen that loading failed, with the failure's [code]. */
data class ErrorEvent(val code: Int) : Coroutines()
