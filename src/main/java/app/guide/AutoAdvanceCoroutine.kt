/*
 * Waits one second, then starts the next guide step unless paused.
 */
package app.guide

import kotlinx.coroutines.delay


class AutoAdvanceCoroutine(
    private val guide: PressAnimationJob,
) {
    suspend operator fun invoke() {
        delay(1000)
        if (!guide.paused)
            guide.resumeNext()
    }
}
