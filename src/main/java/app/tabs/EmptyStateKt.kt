/*
 * Shows a centered empty-state block built from one InfoItem: a half-transparent icon, a message
 * read from a string resource, and a full-width button that calls the item's onActionClick. Every
 * size and spacing comes from AppResources dimension ids, and the text size is converted from dp
 * to sp with dpToSp. The click lambda is remembered with myInfo as its key, so a new lambda is
 * made only when a different InfoItem is passed in.
 */
package app.tabs

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import app.ui.compose.ResourceImage
import app.ui.compose.StyledPuzzleButton
import teltemex.InfoItem
import app.resources.AppResources
import theme.AppColors
import theme.AppFonts
import app.ui.unit.dpToSp

/**
 * Compose 空状态组件
 * 提供统一的空状态显示样式，支持自定义图标、文字和按钮
 */
@Composable
fun EmptyState(myInfo: InfoItem) {
    // The Box takes all the space it is given so that the Column can be centered in both
    // directions with align(Alignment.Center).
    Box(
        modifier = Modifier.fillMaxSize()
    ) {
        // wrapContentSize drops the minimum size but keeps the Box's maximum width, so the
        // button's fillMaxWidth still stretches to that width less its start and end padding. The
        // icon and text are centered horizontally inside the resulting Column.
        Column(
            modifier = Modifier
                .align(Alignment.Center)
                .wrapContentSize()
        ) {
            // 空状态图标
            ResourceImage(
                myInfo.emptyIconRes,
                modifier = Modifier
                    .width(dimensionResource(id = AppResources.DimenIds.my_empty_icon_width))
                    .height(dimensionResource(id = AppResources.DimenIds.my_empty_icon_height))
                    .alpha(0.5f)
                    .align(Alignment.CenterHorizontally),
                contentScale = ContentScale.Fit
            )

            // 空状态文字
            Text(
                text = stringResource(myInfo.emptyTextRes),
                modifier = Modifier
                    .padding(
                        top = dimensionResource(id = AppResources.DimenIds.my_empty_text_padding_top)
                    )
                    .wrapContentSize()
                    .align(Alignment.CenterHorizontally),
                color = AppColors.emptyStateText,
                fontSize = dimensionResource(id = AppResources.DimenIds.my_empty_text_size).dpToSp(),
                fontFamily = AppFonts.defaultFontFamily,
                fontWeight = androidx.compose.ui.text.font.FontWeight.Normal
            )

            // 操作按钮
            StyledPuzzleButton(
                labelResId = myInfo.buttonTextRes,
                onClick = remember(myInfo) { { myInfo.onActionClick() } },
                modifier = androidx.compose.ui.Modifier
                    .padding(
                        start = dimensionResource(id = AppResources.DimenIds.my_empty_button_padding_horizontal),
                        top = dimensionResource(id = AppResources.DimenIds.my_empty_button_padding_top),
                        end = dimensionResource(id = AppResources.DimenIds.my_empty_button_padding_horizontal)
                    )
                    .fillMaxWidth()
            )
        }
    }
}
