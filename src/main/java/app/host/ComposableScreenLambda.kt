package app.host

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import app.actions.RouteAction
import app.animation3.SharedTransitionProviders
import app.collection.CollectionDetailPage
import app.debug2.DebugScreen
import app.entry.EntryScreen
import app.select.SelectScreen
import app.settings.SettingsScreen
import app.web.WebPage
import kotlin.jvm.functions.Function4

/**
 * 导航图各目的地的页面内容，按 index 分派到对应页面
 */
class ComposableScreenLambda(private val index: Int) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {

    /**
     * index selects the destination; any value outside 0..7 falls to the else branch.
     */
    override fun invoke(p1: AnimatedContentScope, p2: NavBackStackEntry, p3: Composer, p4: Int) {
        when (index) {
            0 -> {
                EntryScreen(0, p3)
            }
            1 -> {
                val bundle = p2.arguments
                val title = bundle?.getString("title")
                val bundle1 = p2.arguments
                val url = bundle1?.getString("url")
                if (title != null && title.length != 0 && url != null) {
                    url.length
                }
                // Both arguments may be null when the back stack entry lacks them.
                WebPage(title, url, p3, 0)
            }
            2 -> {
                DebugScreen(0, p3)
            }
            3 -> {
                // 记住点击回调，避免重组时重新创建
                p3.startReplaceGroup(1663953765)
                var action = p3.rememberedValue()
                if (action == Composer.Companion.tdp0) {
                    action = RouteAction(18)
                    p3.updateRememberedValue(action)
                }
                val function = action as () -> Unit
                p3.endReplaceGroup()
                SelectScreen(function, p3, 6)
            }
            4 -> {
                // p4 and 0xe keeps bits 1 to 3, then 0x30 sets bits 4 and 5; e.g. p4 = 0x7 gives
                // 0x36.
                SharedTransitionProviders.ProvideAnimatedContentScope(p1, ScreenContents.defaultContent, p3, p4 and 0xe or 0x30)
            }
            5 -> {
                SharedTransitionProviders.ProvideAnimatedContentScope(p1, ScreenContents.noAnimContent, p3, p4 and 0xe or 0x30)
            }
            6 -> {
                p3.startReplaceGroup(611824076)
                var action = p3.rememberedValue()
                if (action == Composer.Companion.tdp0) {
                    // Cached the same way as case 3, with RouteAction(22) as the page callback.
                    action = RouteAction(22)
                    p3.updateRememberedValue(action)
                }
                val function = action as () -> Unit
                p3.endReplaceGroup()
                CollectionDetailPage(function, p3, 6)
            }
            7 -> {
                SettingsScreen(0, p3)
            }
            else -> {
                // DEFAULT_SCREEN (index 8) and any other unmatched index land here.
                com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.idq2.idq2(0, p3)
            }
        }
    }

    /**
     * Shared instances, one per index; each index must match its case in invoke.
     */
    companion object {
        val NO_ANIM_ENTER = ComposableScreenLambda(0)
        val TITLED_PAGE = ComposableScreenLambda(1)
        val PLACEHOLDER_SCREEN = ComposableScreenLambda(2)
        val BUTTON_SCREEN = ComposableScreenLambda(3)
        val ANIMATED_CONTENT = ComposableScreenLambda(4)
        val NO_ANIM_CONTENT = ComposableScreenLambda(5)
        val COLLECTION_DETAIL = ComposableScreenLambda(6)
        val SETTINGS = ComposableScreenLambda(7)
        val DEFAULT_SCREEN = ComposableScreenLambda(8)
    }
}
