package app.host

import app.firestore.AppContextHolder
import com.google.gson.Gson
import com.renleria.puzzle.bean.InitBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Test

class ConfigLoaderTest {

    // The server config is copied into AppContextHolder key by key: a value that does not parse
    // leaves its field as it was, and the keys after it are still applied.
    @Test
    fun eachConfigKeyIsAppliedOnItsOwn() {
        AppContextHolder.soundSwitch = true
        AppContextHolder.newbieTipsCount = 7
        AppContextHolder.normalPieceNumber = 64
        val bean = Gson().fromJson(
            """{"config":{"Sound_Switch":false,"Newbie_Tips_Count":"many","Normal_Piece_Number":100}}""",
            InitBean::class.java
        )

        @Suppress("UNCHECKED_CAST")
        runBlocking { withContext(Dispatchers.IO, ConfigLoader(bean, null) as suspend CoroutineScope.() -> Unit) }

        assertEquals(false, AppContextHolder.soundSwitch)
        assertEquals(7, AppContextHolder.newbieTipsCount)
        assertEquals(100, AppContextHolder.normalPieceNumber)
    }
}
