/*
 * Holds four fixed destination bodies for the navigation graph. Each one ignores its scope and
 * back stack entry and draws a single screen: banner, daily home, collection or pager. Because
 * they are vals, each lambda is created once and then shared.
 */
package app.home2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

import app.banner.BannerScreen
import app.collection2.collectionScreen
import app.daily2.DailyHomeScreen
import teltemex.PagerScreen

/**
 * Screen contents for destinations registered through composableNoAnim.
 */
internal object TransitionFactory {
    val noAnimationFirst: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        BannerScreen()
    }

    val noAnimationSecond: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        DailyHomeScreen()
    }

    val noAnimationThird: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        collectionScreen()
    }

    val noAnimationFourth: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        PagerScreen.Content()
    }
}
