/*
 * Draws a rounded, pill-shaped coin bar in a Row: a coin icon, the coin count and an add icon. The
 * bar and the coin icon each pass a PositionRecorder built from the same scene and animated flag,
 * with indices 0 and 1.
 */
package app.coins.anim

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontWeight
import garrarex.Scene
import app.ui.compose.ResourceImage
import app.resources.DimenIds
import app.resources.ResourceIds
import theme.AppColors
import theme.AppFonts
import app.ui.unit.dpToSp
import nordarel.clickableBounded
import nordarel.clickableDefault

/**
 * The animated flag goes unchanged into both PositionRecorder instances, so one value controls
 * reporting for the bar and for the icon.
 */
@Composable
fun CoinsBar(
	modifier: Modifier,
	scene: Scene,
	animated: Boolean = true,
	coins: Int,
	onClick: (() -> Unit)? = null
){
	// With no onClick, the bar gets clickableDefault with an empty action instead of
	// clickableBounded.
	val modifierInner = if(onClick != null) modifier.clickableBounded{ (onClick)() } else modifier.clickableDefault(onClick = {  })
	//start with coins layout
	Row(
		modifier = modifierInner
			.wrapContentWidth()
			.height(dimensionResource(DimenIds.top_bar_height))
			// reports the bar's position to the scene for the coin animation
			.onGloballyPositioned(PositionRecorder(animated, scene, 0))
			.background(
				color = AppColors.coinsBarBackground,
				shape = RoundedCornerShape(dimensionResource(DimenIds.top_bar_height))
			),
		verticalAlignment = Alignment.CenterVertically
	){
		ResourceImage(
			ResourceIds.icon_coins_big,
			modifier = Modifier
				.padding(start = dimensionResource(DimenIds.default_horizontal_margin))
				.size(dimensionResource(DimenIds.coins_layout_icon_size))
				// reports the coin icon's position to the scene as the animation target
				.onGloballyPositioned(PositionRecorder(animated, scene, 1)))
		// Keyed on coins, so the label is rebuilt only when the count changes; for example, 10000
		// gives "9999+", while 9999 and 0 show as they are.
		val coinsText = remember(coins) { if(coins > 9999) "9999+" else "$coins" }
		// The font size comes from a dimension resource, converted with dpToSp.
		Text(
			coinsText,
			modifier = Modifier.padding(horizontal = dimensionResource(DimenIds.coins_layout_item_margin))
				.wrapContentWidth(),
			color = Color.Black,
			fontSize = dimensionResource(DimenIds.coins_layout_text_size).dpToSp(),
			fontWeight = FontWeight.Bold,
			fontFamily = AppFonts.default
		)
		// The add icon has no click modifier of its own, so the row's click modifier covers it.
		ResourceImage(
			ResourceIds.icon_coins_add,
			modifier = Modifier
				.padding(end = dimensionResource(DimenIds.default_horizontal_margin))
				.size(dimensionResource(DimenIds.coins_layout_icon_add_size)))
	}
}
