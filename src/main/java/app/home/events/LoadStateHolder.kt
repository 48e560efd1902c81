package app.home.events

import com.renleria.puzzle.bean.BannerBean
import com.renleria.puzzle.bean.CategoryBean

/** MainViewModel's state: the start-up stage and the home banners and categories it loaded. */
data class LoadStateHolder(
    @JvmField val state: UiState,
    @JvmField val homeBanners: List<BannerBean>,
    @JvmField val homeCategories: List<CategoryBean>,
)
