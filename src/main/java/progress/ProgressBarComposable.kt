/*
 * Draws one square puzzle cell. The thumbnail fills the cell inside its own padding, and the
 * progress badge sits in the bottom-end corner. A null modifier falls back to a plain Modifier. A
 * tap and a long press both hand the same ProgressDetail to their callbacks.
 */
package progress

import android.graphics.Rect
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.dimensionResource
import app.ui.compose.JigsawThumbnail
import app.ui.compose.ProgressBar
import com.renleria.puzzle.R
import com.renleria.puzzle.data.model.ProgressDetail

/** A puzzle cell of the My tab's puzzle pages. */
object ProgressBarComposable {
    /**
     * The puzzle's thumbnail with its progress badge. A tap hands the detail to [onClick] (open it), a
     * long press to [onLongClick] (ask to delete it).
     */
    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    fun ProgressBar(
        detail: ProgressDetail,
        bounds: Rect,
        modifier: Modifier?,
        onLongClick: (Any?) -> Any?,
        onClick: (Any?) -> Any?,
    ) {
        val padding = dimensionResource(R.dimen.my_progress_item_padding)
        // The order of the modifiers matters. aspectRatio(1f) after fillMaxWidth makes the height
        // equal the full width. Padding before the click handler keeps the outer gap out of the
        // tap area. clip before combinedClickable keeps the press ripple inside the rounded
        // corners.
        Box(
            (modifier ?: Modifier)
                .fillMaxWidth()
                .aspectRatio(1f)
                .padding(padding)
                .clip(RoundedCornerShape(dimensionResource(R.dimen.my_progress_item_image_round)))
                .combinedClickable(onLongClick = { onLongClick(detail) }) { onClick(detail) }
        ) {
            JigsawThumbnail(
                Modifier.fillMaxSize().padding(dimensionResource(R.dimen.my_progress_item_image_padding)),
                detail,
                pathEnabled = true,
                bounds = bounds
            )
            val progressPadding = dimensionResource(R.dimen.my_progress_item_progress_padding)
            // Box draws its children in order, so this badge sits on top of the thumbnail. The
            // progress is passed as a lambda, so it is read only when ProgressBar calls it.
            ProgressBar(
                Modifier.align(Alignment.BottomEnd).padding(end = progressPadding, bottom = progressPadding),
                progress = { detail.attr.progress }
            )
        }
    }
}
