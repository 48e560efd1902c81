/*
 * Shows a watermark logo below a paged grid once paging reports that there is nothing more to
 * load. Two alphas are derived from the controller's load state and the grid's scroll position.
 * The first decides whether the footer is composed at all, and the second draws the logo only once
 * the grid cannot scroll any further forward.
 */
package app.ui.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.dimensionResource
import app.resources.AppResources
import app.elriren.PagingController
import app.elriren.PagingLoadState

@Composable
fun showFooter(layoutState: PagingController, modifier: Modifier) {
    // derivedStateOf recomputes when the snapshot state read in the lambda changes, and only a
    // changed result triggers recomposition.
    val logoAlpha by remember {
        derivedStateOf { gridState(layoutState).logoAlpha }
    }
    // logoAlpha is only ever 0 or 1, so the footer is composed exactly when the load state is
    // NoMore.
    val footerVisible by remember { derivedStateOf { logoAlpha > 0.01f } }
    // Returning early lays out nothing, not even the reserved height, while more pages may still
    // come.
    if (!footerVisible) return

    // Read after the early return, so it is tracked only while the footer is shown.
    val footerHoverAlpha by remember {
        derivedStateOf { gridState(layoutState).footerHoverAlpha }
    }

    // The box keeps its fixed height even when the logo's alpha is 0; only the alpha applied in
    // the graphics layer changes, so the layout does not move.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(dimensionResource(AppResources.DimenIds.no_more_content_height)),
        contentAlignment = Alignment.TopStart
    ) {
        // Watermark logo
        ResourceImage(
            AppResources.ResourceIds.logo_watermask,
            modifier = Modifier
                .align(Alignment.Center)
                .size(
                    width = dimensionResource(AppResources.DimenIds.logo_wartermask_width),
                    height = dimensionResource(AppResources.DimenIds.logo_wartermask_height)
                )
                .graphicsLayer { alpha = footerHoverAlpha }
        )
    }
}

/** The footer logo's alphas: [logoAlpha] shows it at all, [footerHoverAlpha] draws it. */
private class FooterAlphas(val logoAlpha: Float, val footerHoverAlpha: Float)

/**
 * The logo belongs to a list that has no more pages; it is drawn once the grid is scrolled to
 * its end.
 */
private fun gridState(layoutState: PagingController): FooterAlphas {
    val noMore = layoutState.loadState.value == PagingLoadState.NoMore
    /**
     * True when no further forward scroll is possible.
     */
    val atEnd = !layoutState.gridState.canScrollForward
    /**
     * Example: NoMore with the grid still able to scroll gives (1, 0), so the space is reserved
     * but the logo is invisible; scrolling to the end gives (1, 1).
     */
    return FooterAlphas(if (noMore) 1f else 0f, if (noMore && atEnd) 1f else 0f)
}
