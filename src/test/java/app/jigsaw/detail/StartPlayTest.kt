/*
 * Calls startPlay twice with deep-link details whose attributes hold a saved piece count of 144
 * and then 0, and checks the router's detail and callback after each call. The fallback count is
 * fixed first through normalPieceNumber.
 */
package app.jigsaw.detail

import app.firestore.AppContextHolder
import app.host.JigsawRouter
import com.renleria.puzzle.bean.JigsawBean
import com.renleria.puzzle.data.db.entity.JigsawAttr
import com.renleria.puzzle.data.model.DeepLinkDetail
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class StartPlayTest {
    /** A puzzle is played on the grid it was saved with; one never played gets the default level. */
    @Test
    fun playsOnTheSavedGridElseTheDefaultLevel() {
        // Set before both calls: the p2 case expects exactly this value, 100, as its piece count.
        AppContextHolder.normalPieceNumber = 100
        startPlay(DeepLinkDetail("p1", JigsawBean(), 0L, "", JigsawAttr("p1", piece = 144)))
        assertEquals(144, JigsawRouter.callback?.pieceCount)
        // A piece count of 0 counts as never played, so the count comes from normalPieceNumber and
        // not from the attribute.
        startPlay(DeepLinkDetail("p2", JigsawBean(), 0L, "", JigsawAttr("p2", piece = 0)))
        // Each call replaces the router's detail, so it now names p2 and not p1.
        assertEquals("p2", JigsawRouter.detail?.uuid)
        assertEquals(100, JigsawRouter.callback?.pieceCount)
    }
}
