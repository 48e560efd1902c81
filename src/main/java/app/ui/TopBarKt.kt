/*
 * Draws a full-screen page on the page background with a back icon at the top start and a centered
 * body. When isEmpty is true the body is an empty state with a retry string and a click action;
 * otherwise it is EmptyStateView.
 */
@file:JvmName("TopBarKt")

package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource

import com.renleria.puzzle.R
import theme.AppColors
import app.ui.compose.EmptyJigsawPlaceholder
import app.ui.compose.EmptyStateView
import app.ui.compose.ResourceImage
import app.util.builder.ListBuilder
import nordarel.clickableWithDuration
import nordarel.fixStatusBarPadding

@Composable
fun TopBar(isEmpty: Boolean, onBack: (() -> Unit)? = null) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(AppColors.PageBackground, RectangleShape),
        contentAlignment = Alignment.TopStart
    ) {
        // The back icon always calls ListBuilder.navigateBack and ignores onBack. The click
        // modifier comes after size, so the touch area is the icon's size and not its padding.
        ResourceImage(
            R.drawable.icon_back_circle,
            Modifier
                .align(Alignment.TopStart)
                .fixStatusBarPadding(top = dimensionResource(R.dimen.top_bar_padding))
                .padding(horizontal = dimensionResource(R.dimen.default_horizontal_margin))
                .size(dimensionResource(R.dimen.back_icon_size))
                .clickableWithDuration(onClick = { ListBuilder.navigateBack() }),
            ContentScale.Fit
        )
        if (isEmpty) {
            // The trailing lambda runs onBack only when one was given, so a null onBack makes the
            // click do nothing.
            EmptyJigsawPlaceholder.EmptyState(
                Modifier
                    .align(Alignment.Center)
                    .wrapContentSize(),
                R.string.retry
            ) { onBack?.invoke() }
        } else {
            EmptyStateView(
                Modifier
                    .align(Alignment.Center)
                    .wrapContentSize()
            )
        }
    }
}
