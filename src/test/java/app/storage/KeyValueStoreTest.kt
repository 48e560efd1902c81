/*
 * Checks that MmkvPreferences stores under one root keep separate values for the same key, and
 * that CommonCategory.COMMON reads the store named common.
 */
package app.storage

import androidx.test.core.app.ApplicationProvider
import app.config.StorageConfig
import app.firestore.AppContextHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class KeyValueStoreTest {

    // A value reads back from the store and key it was written under; other stores don't see it.
    @Test
    fun valueReadsBackFromItsStoreOnly() {
        AppContextHolder.appContext = ApplicationProvider.getApplicationContext()
        val root = StorageConfig.rootDir()
        // The same key total_coins gets 7 in tips_record and 250 in common. Each read must return
        // its own store's value, and select_piece, never written here, must not contain the key.
        MmkvPreferences(root, "tips_record").putInt("total_coins", 7)
        MmkvPreferences(root, "common").putInt("total_coins", 250)

        assertEquals(250, CommonCategory.COMMON.getInt("total_coins", -1))
        assertEquals(7, MmkvPreferences(root, "tips_record").getInt("total_coins", -1))
        assertFalse(MmkvPreferences(root, "select_piece").contains("total_coins"))
    }
}
