package app.guide

import app.coroutine.CoroutineBuilders

class AutoAdvanceCoroutine(
    private val guide: PressAnimationJob,
) {
    suspend operator fun invoke() {
        CoroutineBuilders.delay(1000)
        // Pause is checked again after the 1000 ms wait.
        if (!guide.paused)
            guide.resumeNext()
    }
}
