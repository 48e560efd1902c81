/*
 * Renders the theme picker, which fades in and out with a Boolean state. Each theme becomes a
 * fixed-size tile showing its icon, and the chosen tile also gets a check icon layered on top. The
 * list and the current selection come from the caller, and a pick is reported back through
 * onSelected.
 */
@file:JvmName("ThemePickerKt")

package app.puzzle.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import app.jigsaw.detail.LocalPlayState
import app.resources.DimenIds
import torlerix.GridStateHolder
import app.ui.compose.ResourceImage

@Composable
internal fun ThemeItem(modifier: Modifier, themeScheme: GridStateHolder, selected: GridStateHolder) {
    // Selection is decided by equality with the passed-in selected holder, so only a matching
    // entry gets the check overlay.
    val isSelected = themeScheme == selected
    // Padding comes before size, so the tile's outer footprint is the item size plus the padding
    // on each side.
    val itemModifier = modifier
        .padding(dimensionResource(DimenIds.play_theme_item_padding))
        .size(dimensionResource(DimenIds.play_theme_item_size))
    Box(modifier = itemModifier, contentAlignment = Alignment.Center) {
        ResourceImage(
            imageResId = themeScheme.themeInfo.icon,
            modifier = Modifier.size(dimensionResource(DimenIds.play_theme_item_image_size)),
            contentScale = ContentScale.Crop
        )
        // Drawn after the icon inside a Box with centered content, the check sits on top of the
        // icon and is centered over it.
        if (isSelected) {
            ResourceImage(
                imageResId = themeScheme.themeInfo.checkIcon,
                modifier = Modifier.size(dimensionResource(DimenIds.play_theme_item_checked_size)),
                contentScale = ContentScale.Crop
            )
        }
    }
}

@Composable
internal fun ThemeList(
    state: MutableState<Boolean>,
    themeListProvider: () -> List<GridStateHolder>,
    selected: GridStateHolder,
    onSelected: (GridStateHolder) -> Unit
) {
    val playState = LocalPlayState.current
    // The provider is called on every recomposition of ThemeList, so the list reflects whatever it
    // returns at that moment.
    val list = themeListProvider()
    // The 500 ms fades run both when showing and when hiding, and the content stays composed until
    // the exit fade completes.
    AnimatedVisibility(
        visible = state.value,
        modifier = Modifier.fillMaxSize(),
        enter = fadeIn(tween(500)),
        exit = fadeOut(tween(500))
    ) {
        // ThemePickerContent returns a content function that is invoked with this
        // AnimatedVisibilityScope. The selection callback casts its argument, so any value that is
        // not a GridStateHolder throws ClassCastException.
        ThemePickerContent(state, playState, list, { onSelected(it as GridStateHolder) }, selected)(this)
    }
}
