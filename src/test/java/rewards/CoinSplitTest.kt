package rewards

import com.facebook.appevents.v1e2ps
import org.junit.Assert.assertEquals
import org.junit.Test

/** The coin effect's flying coins carry exactly the reward (or cost), over at most 10 coins. */
class CoinSplitTest {

    @Test
    fun flyingCoinsAddUpToTheCount() {
        for (count in listOf(0, 3, 15, 75, -100)) {
            val coins = v1e2ps.pj3yl(count)
            assertEquals(count, coins.sumOf { it.coins })
            assertEquals(minOf(kotlin.math.abs(count), 10), coins.size)
        }
    }
}
