package app.state

import com.moloco.sdk.internal.publisher.nativead.ccjpvt3g_2

/** Play paused: its play time stops. */
data object PauseGame : ccjpvt3g_2(19)

/** Play resumed after a pause. */
data object ResumeGame : ccjpvt3g_2(19)
