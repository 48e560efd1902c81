package theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.renleria.puzzle.R

/**
 * The app's two font families: Rubik for words, DIN for numbers (coins, counts, days, progress),
 * each in regular, medium and bold (res/font), under the names the screens use.
 */
object AppFonts {
    val rubik = FontFamily(
        Font(R.font.rubik_regular, FontWeight.Normal),
        Font(R.font.rubik_medium, FontWeight.Medium),
        Font(R.font.rubik_bold, FontWeight.Bold),
    )
    val din = FontFamily(
        Font(R.font.din_regular, FontWeight.Normal),
        Font(R.font.din_medium, FontWeight.Medium),
        Font(R.font.din_bold, FontWeight.Bold),
    )

    // Words
    val fontFamily = rubik
    val primary = rubik
    val primaryFontFamily = rubik
    val regular = rubik
    val mainFamily = rubik
    val default = rubik
    val defaultFontFamily = rubik
    val labelFont = rubik
    val labelFamily = rubik
    val LabelFontFamily = rubik
    val monthFamily = rubik
    val monthFontFamily = rubik
    val CollectionName = rubik

    // Numbers
    val numberFont = din
    val ValueFontFamily = din
    val progressFamily = din
    val dayFontFamily = din
    val dayNumberFamily = din
    val CollectionCount = din

    /** Centred title of a top bar. */
    val titleStyle = TextStyle(
        color = AppColors.title,
        fontSize = 24.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = rubik,
    )

    /** ON/OFF text inside a settings switch. */
    val label = TextStyle(
        color = AppColors.buttonText,
        fontSize = 12.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = rubik,
    )

    /** Label of the selected library category tab (on the orange pill). */
    val tabSelectedTextStyle = TextStyle(
        color = AppColors.buttonText,
        fontSize = 14.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = rubik,
    )

    /** Label of the other library category tabs. */
    val tabUnselectedTextStyle = TextStyle(
        color = AppColors.text,
        fontSize = 14.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = rubik,
    )

    /** Title of a settings row. */
    val settingsTitle = TextStyle(
        color = AppColors.text,
        fontSize = 16.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = rubik,
    )
}
