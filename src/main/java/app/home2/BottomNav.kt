/*
 * Draws the home screen's bottom navigation: a transparent bar with a rounded-top gradient strip
 * behind an evenly spaced row of tab items, plus a tab item that cross-fades and enlarges its icon
 * on selection. BottomNav reads the current route from the NavController back stack and hands it,
 * a shared selected flag and the tab array to bottomNavTabsContent, whose result fills the row.
 */
package app.home2

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.navigation.NavController
import androidx.navigation.compose.currentBackStackEntryAsState
import app.resources.AppResources.DimenIds
import theme.AppColors
import app.ui.compose.ResourceImage

// Shared bottom bar background composable
@Composable
fun BottomNavBar(modifier: Modifier, content: @Composable RowScope.() -> Unit) {
    // The outer box stays transparent, so only the gradient strip paints; callers size it through
    // modifier.
    Box(
        modifier = modifier
            .background(Color.Transparent, RectangleShape)
    ) {
        // The strip is pinned to the bottom at the bar's dimen height, and BottomNav gives the
        // outer box that same height, so the strip covers the whole bar with only its top corners
        // rounded.
        Box(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .height(dimensionResource(DimenIds.home_bottom_nav_height))
                .background(
                    brush = Brush.verticalGradient(
                        colors = listOf(
                            Color.White,
                            AppColors.bottomNavGradientEnd
                        )
                    ),
                    shape = RoundedCornerShape(
                        topStart = dimensionResource(DimenIds.home_bottom_nav_bg_round),
                        topEnd = dimensionResource(DimenIds.home_bottom_nav_bg_round)
                    )
                )
        )
        // Declared after the strip so the items draw over it; selectableGroup groups the children
        // for accessibility.
        Row(
            modifier = Modifier.fillMaxSize().selectableGroup(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceEvenly, content = content
        )
    }
}

// Bottom navigation bar showing the given tabs
@Composable
fun BottomNav(
    navController: NavController,
    tabs: Array<SelectionHolder>
) {
    // Get current route for selected state
    val currentDestination =
        navController.currentBackStackEntryAsState().value?.destination?.route
    // One state object, starting false, survives recomposition and is passed to the tab builder.
    val selected = remember {
        mutableStateOf(
            false
        )
    }

    // The route is read from state, so navigation recomposes this call and rebuilds the row; it is
    // null before any destination is on the back stack.
    BottomNavBar(
        Modifier.fillMaxWidth().height(dimensionResource(DimenIds.home_bottom_nav_height)),
        content = bottomNavTabsContent(
            currentDestination = currentDestination, selected = selected, navItems = tabs
        )
    )
}

/**
 * The flags only set animation targets: selected picks the end values, and visible picks a 350 ms
 * tween or a 0 ms one that jumps straight to the end.
 */
@Composable
fun BottomNavItem(
    modifier: Modifier,
    icon: Int,
    selectedIcon: Int,
    selected: Boolean,
    visible: Boolean
) {
    // Animate icon scale: selected icon is larger, fades in when selected
    val iconScale by animateFloatAsState(
        targetValue = if (selected) 1.5f else 1f,
        tween(durationMillis = if (visible) 350 else 0), label = ""
    )
    // Each image uses one side of this value, so their alphas always add to 1; at iconAlpha 0.3
    // the plain icon shows at 0.7.
    val iconAlpha by animateFloatAsState(
        targetValue = if (selected) 1f else 0f,
        tween(durationMillis = if (visible) 350 else 0), label = ""
    )

    // Scaling the layer that holds both images grows them together, up to 1.5 times the dimen
    // size; graphicsLayer changes drawing only, not layout size.
    Box(
        modifier = modifier.graphicsLayer {
            scaleX = iconScale
            scaleY = iconScale
        }
    ) {

        // Unselected icon (fades out when selected)
        ResourceImage(
            icon, modifier = Modifier
                .align(Alignment.Center)
                .size(dimensionResource(DimenIds.home_bottom_nav_icon_size))
                .graphicsLayer { alpha = 1f - iconAlpha },
            contentScale = ContentScale.Fit
        )

        // Selected icon (fades in when selected)
        ResourceImage(
            selectedIcon,
            modifier = Modifier
                .align(Alignment.Center)
                .size(dimensionResource(DimenIds.home_bottom_nav_icon_size))
                .graphicsLayer { alpha = iconAlpha },
            contentScale = ContentScale.Fit
        )
    }
}
