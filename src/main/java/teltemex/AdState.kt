package teltemex

import app.analytics2.Analytics
import com.renleria.puzzle.R

/** The My tab's pages, in tab order. */
object AdState {
    val pages: List<InfoItem> = listOf(
        InfoItem(AdWrapper.InProgress, R.string.my_in_progress, R.string.my_empty_in_progress, R.drawable.state_page_empty, R.string.my_empty_button_puzzle),
        InfoItem(AdWrapper.Finished, R.string.my_finished, R.string.my_empty_finished, R.drawable.state_page_empty, R.string.my_empty_button_puzzle),
        InfoItem(AdWrapper.Collection, R.string.my_collections, R.string.my_empty_collections, R.drawable.state_page_empty, R.string.my_empty_button_collection),
    )
}

/** Logs that the My tab was shown, as the library and collection pages log theirs. */
fun onPagerScreenShown() {
    Analytics.logEvent("my_page_show")
}
