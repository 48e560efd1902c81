/*
 * Checks that DrawableIds.abc_ab_share_pack_mtrl_alpha holds the same id as
 * R.drawable.abc_ab_share_pack_mtrl_alpha, and that the app's resources resolve it back to that
 * entry name.
 */
package com.renleria.puzzle

import androidx.test.core.app.ApplicationProvider
import app.res.DrawableIds
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LinkedResourcesTest {

    @Test
    fun pinnedDrawableIdResolvesToItsName() {
        val res = ApplicationProvider.getApplicationContext<android.content.Context>().resources
        // getResourceEntryName throws for an id it doesn't know, so a wrong value fails here
        // instead of returning a name.
        assertEquals("abc_ab_share_pack_mtrl_alpha", res.getResourceEntryName(DrawableIds.abc_ab_share_pack_mtrl_alpha))
        assertEquals(R.drawable.abc_ab_share_pack_mtrl_alpha, DrawableIds.abc_ab_share_pack_mtrl_alpha)
    }
}
