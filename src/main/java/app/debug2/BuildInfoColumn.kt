/*
 * Stacks two bold lines, centred horizontally, at the top of the enclosing Box. The first shows
 * the version name and code read from RuntimeState's app config; the second shows a formatted
 * timestamp.
 */
package app.debug2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.info.RuntimeState
import java.text.SimpleDateFormat

@Composable
fun BoxScope.BuildInfoColumn() {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // getAppConfig() is called twice on each recomposition, once for the name and once for the
        // code.
        Text(
            "应用版本:${RuntimeState.getAppConfig().versionName}(${RuntimeState.getAppConfig().versionCode})",
            style = TextStyle(
                fontSize = 16.sp,
                fontWeight = FontWeight.W700,
                color = Color(0xFF333333)
            )
        )
        // The millisecond value is a constant, so this text never changes at runtime.
        // SimpleDateFormat uses the device's default time zone and locale, and a new formatter is
        // built on each recomposition.
        Text(
            "打包时间:${SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(1734727391597L)}",
            style = TextStyle(
                fontSize = 16.sp,
                fontWeight = FontWeight.W700,
                color = Color(0xFF333333)
            )
        )
    }
}
