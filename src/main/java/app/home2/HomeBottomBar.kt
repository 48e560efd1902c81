package app.home2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import app.navigation.pages.FirstPage
import app.navigation.pages.FourthPage
import app.navigation.pages.SecondPage
import app.navigation.pages.ThirdPage
import com.renleria.puzzle.R

/** One tab of the home screen's bottom bar: its route, its two icons and its label. */
class SelectionHolder(val route: String, val iconRes: Int, val selectedIconRes: Int, val labelRes: Int)

/** The home screen's four tabs: library, daily, collection and my. */
private val homeTabs = arrayOf(
    SelectionHolder(FirstPage.route, R.drawable.icon_library_normal, R.drawable.icon_library_selected, R.string.home_tab_library),
    SelectionHolder(SecondPage.route, R.drawable.icon_daily_normal, R.drawable.icon_daily_selected, R.string.home_tab_daily),
    SelectionHolder(ThirdPage.route, R.drawable.icon_collection_normal, R.drawable.icon_collection_selected, R.string.home_tab_collection),
    SelectionHolder(FourthPage.route, R.drawable.icon_my_normal, R.drawable.icon_my_selected, R.string.home_tab_my),
)

/** The home screen's bottom bar over [nav], the home's inner nav host. */
@Composable
fun HomeBottomBar(nav: NavController) {
    BottomNav(nav, homeTabs)
}

/** The bar's row content: the tabs, the one on [currentDestination] selected. */
fun bottomNavTabsContent(
    currentDestination: String?,
    selected: MutableState<Boolean>,
    navItems: Array<SelectionHolder>
): @Composable RowScope.() -> Unit = {
    BottomNavBar(navItems, currentDestination ?: "", selected)
}
