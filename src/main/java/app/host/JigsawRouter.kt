package app.host

import android.net.Uri
import com.renleria.puzzle.data.model.JigsawDetail
import app.jigsaw.mapper.CollectionItem
import app.navigation.navigate
import app.util.builder.ListBuilder
import jigsaw.loader.GridSize
import java.net.URLEncoder
import java.nio.charset.StandardCharsets

/**
 * Holds the data the next screen reads; each open call sets it before navigating.
 */
object JigsawRouter : ListBuilder<Any?>(0) {
    /** The router keeps its event channel in array, so it holds no list elements. */
    override fun addItem(element: Any?): ListBuilder<Any?> = throw UnsupportedOperationException()

    var detail: JigsawDetail? = null
    var callback: GridSize? = null
    var resultData: CollectionItem? = null

    fun openDetail(detail: JigsawDetail?) {
        this.detail = detail
        navigate(SelectScreenRoute.instance.route)
    }

    fun openDetailWithCallback(detail: JigsawDetail?, onResign: GridSize?) {
        this.detail = detail
        // openDetail never clears callback, so a value set here stays until replaced.
        this.callback = onResign
        navigate(
            PlayRoute.INSTANCE.route,
            SelectScreenRoute.instance.route,
            false, true
        )
    }

    /** The complete screen for a finished puzzle, in place of its play screen. */
    fun openComplete(detail: JigsawDetail?) {
        this.detail = detail
        navigate(CompleteRoute.INSTANCE.route, PlayRoute.INSTANCE.route, false, true)
    }

    fun openWebPage(title: String, url: String) {
        // title is percent-encoded, as the route decodes it (spaces become %20), while url is
        // form-encoded, e.g. spaces become '+'.
        val route = BrowserRoute.instance.route.replace("{title}", Uri.encode(title))
        val encodedUrl = URLEncoder.encode(url, StandardCharsets.UTF_8.toString())
        navigate(route.replace("{url}", encodedUrl))
    }

    fun openResult(data: CollectionItem) {
        this.resultData = data
        navigate(CollectionDetailRoute.INSTANCE.route)
    }
}
