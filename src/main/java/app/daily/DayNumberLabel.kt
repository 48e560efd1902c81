/*
 * Renders a day number as a fixed-size label. The calendar icon fills a box whose size comes from
 * a dimension resource, and the number is layered over the icon's lower middle. The font family,
 * text size and paddings all come from app resources.
 */
package app.daily

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import app.ui.compose.ResourceImage
import app.resources.DimenIds
import app.resources.ResourceIds
import theme.AppFonts
import app.ui.unit.dpToSp
import java.util.Locale

/**
 * Draws a 2-digit day number on top of the calendar icon.
 */
@Composable
fun dayText(day: Int, modifier: Modifier) {
    val dayFont = AppFonts.dayNumberFamily
    Box(
        modifier.size(dimensionResource(DimenIds.daily_item_calender_size)),
        contentAlignment = Alignment.BottomCenter
    ) {
        ResourceImage(
            imageResId = ResourceIds.icon_calender,
            modifier = Modifier.fillMaxSize()
        )
        // The text is declared after the image so it draws on top, and bottom-center alignment
        // plus bottom padding lifts it off the icon's lower edge. "%02d" pads single digits with a
        // zero, so 7 becomes "07" and 12 stays "12", while three-digit values are not cut. The
        // digits follow the default locale.
        Text(
            modifier = Modifier
                .padding(bottom = dimensionResource(DimenIds.daily_item_calender_text_padding_bottom))
                .wrapContentSize()
                .align(Alignment.BottomCenter),
            text = "%02d".format(Locale.getDefault(), day),
            style = TextStyle(
                color = Color.White,
                fontSize = dimensionResource(DimenIds.daily_item_calender_text_size).dpToSp(),
                fontWeight = FontWeight.SemiBold,
                fontFamily = dayFont
            )
        )
    }
}
