/*
 * Draws one page of a banner carousel. An instance holds the banner list and the click callback,
 * and is invoked once per page index to draw a padded, clickable box around that banner.
 */
package app.home

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import nordarel.clickableDefault
import app.pager.PageIndex
import app.resources.AppResources.DimenIds
import com.renleria.puzzle.bean.BannerBean

class BannerItem(
    val banners: List<*>,
    val onBannerClick: (page: Int, item: Any?) -> Unit,
) {
    @Composable
    operator fun invoke(pageIdx: PageIndex) {
        // 非 BannerBean 的条目按 null 处理
        val banner = banners[pageIdx.value] as? BannerBean
        Box(
            Modifier
                .padding(horizontal = dimensionResource(DimenIds.library_banner_horizontal_padding))
                .fillMaxSize()
                .clickableDefault(onClick = {
                    onBannerClick(pageIdx.value, banners[pageIdx.value])
                })
        ) {
            BannerItem(banner)
        }
    }
}
