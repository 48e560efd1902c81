package app.home

import androidx.compose.runtime.Composable
import com.renleria.puzzle.bean.BannerBean

/**
 * Renders nothing. The list parameter is ignored.
 */
object ListPlaceholder {

    // Renders nothing for the given list.
    @Composable
    operator fun invoke(list: List<BannerBean>) {
    }
}
