/*
 * Draws the fixed-height bottom row of the paging grid and chooses its content from the load
 * state. It shows a pulsing bar indicator while Loading, a tappable retry text covering the whole
 * row on Error, and an empty row for NoMore and Idle. The row keeps the same height in every
 * state, so the end of the grid does not shift when the state changes. A retry tap only calls the
 * passed listener; the footer holds no state of its own.
 */
@file:JvmName("PagingStatusFooter")
package app.elriren

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.DpSize
import com.renleria.puzzle.R as DimensR
import com.renleria.puzzle.R
import theme.AppColors.progressColor as ProgressColor
import theme.AppColors.retryTextColor as RetryTextColor
import selletor.drawPulsingBars
import nordarel.clickableWithDuration
import app.ui.unit.dpToSp

/**
 * 底部状态 Footer。
 *
 * @param modifier 外层修饰符
 * @param state 当前加载状态
 * @param onRetryListener 错误状态下的重试点击回调
 */
@Composable
fun FooterContent(
    modifier: Modifier,
    state: PagingLoadState,
    onRetryListener: () -> Unit
) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(dimensionResource(R.dimen.no_more_content_height)),
        contentAlignment = Alignment.Center
    ) {
        // One dimension is used for both width and height, giving a square indicator.
        val indicatorSize = dimensionResource(DimensR.dimen.dp_35)
        when (state) {
            PagingLoadState.Loading -> drawPulsingBars(
                Modifier.align(Alignment.Center),
                size = DpSize(indicatorSize, indicatorSize),
                barColor = ProgressColor
            )

            PagingLoadState.Error -> {
                // The clickable box fills the whole footer row, so the full area accepts the retry
                // tap, not only the text.
                Box(
                    modifier = Modifier
                        .align(Alignment.Center)
                        .fillMaxSize()
                        .clickableWithDuration(onClick = { onRetryListener() }),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = stringResource(R.string.error_retry),
                        modifier = Modifier.fillMaxSize().wrapContentHeight(Alignment.CenterVertically),
                        color = RetryTextColor,
                        fontSize = dpToSp(dimensionResource(DimensR.dimen.dp_18)),
                        textAlign = TextAlign.Center
                    )
                }
            }

            // Empty branches still render the fixed-height outer Box, which keeps the row's space.
            PagingLoadState.NoMore -> {
            }

            PagingLoadState.Idle -> {
            }
        }
    }
}
