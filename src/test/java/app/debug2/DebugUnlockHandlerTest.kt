package app.debug2

import androidx.compose.runtime.mutableStateOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

class DebugUnlockHandlerTest {

    /** The debug gate ends loading on every attempt and opens for no password here. */
    @Test
    fun wrongPasswordKeepsTheDebugPanelClosed() {
        val loading = mutableStateOf(true)
        var opened = false
        val gate = DebugUnlockHandler(loading) { opened = true }
        gate("1234")
        gate("")
        assertFalse(opened)
        assertFalse(loading.value)
    }

    /** An animation's end action runs once: from its finish listener, or on dispose if it never finished. */
    @Test
    fun endActionRunsOnceWhetherFinishedOrDisposed() {
        var ends = 0
        val finished = mutableStateOf(false)
        DisposeEffectHandler({ ends++ }, finished, 5).invoke(NoScope).dispose()
        assertEquals(1, ends)

        val finished2 = mutableStateOf(false)
        FloatEventHandler({ ends++ }, finished2).invoke(1f)
        DisposeEffectHandler({ ends++ }, finished2, 5).invoke(NoScope).dispose()
        assertEquals(2, ends)
    }

    private val NoScope = androidx.compose.runtime.DisposableEffectScope()
}
