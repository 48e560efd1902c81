package teltemex

import app.home2.RouteNavigator
import app.navigation.pages.FirstPage
import app.navigation.pages.ThirdPage

data class InfoItem(
    val type: AdWrapper,
    val titleRes: Int,
    val emptyTextRes: Int,
    val emptyIconRes: Int,
    val buttonTextRes: Int,
) {
    /**
     * The label printed is MyInfo, not the class name, so logs show that name.
     */
    /** The empty page's button: the collection tab for collections, else the library to pick a puzzle. */
    fun onActionClick() {
        RouteNavigator.navigateTo(if (type == AdWrapper.Collection) ThirdPage.route else FirstPage.route)
    }

    override fun toString(): String =
        "MyInfo(type=$type, titleRes=$titleRes, emptyTextRes=$emptyTextRes, emptyIconRes=$emptyIconRes, buttonTextRes=$buttonTextRes)"
}
