/*
 * Acts on each route state for a pending link, using the nav controller's current destination. If
 * the user is already on the select, play or target screen, the event is only cleared. Otherwise
 * it opens the select screen with the pending puzzle's detail, or navigates to the target with the
 * stack popped to root. Mode 0 consumes DeepLinkHandler's link flow and pending puzzle; any other
 * mode consumes NavEffects' events and current jigsaw.
 */
package app.coroutines

import androidx.navigation.NavHostController
import app.db.JigsawRepository
import app.cache3.ImageRegistry
import app.host.JigsawRouter
import app.host.PlayRoute
import app.host.CompleteRoute
import app.host.SelectScreenRoute
import app.navigation.navigate
import com.renleria.puzzle.data.model.DeepLinkDetail
import com.renleria.puzzle.data.model.MessageDetail
import kotlinx.coroutines.flow.FlowCollector
import app.host.PieceState
import jigsaw.startup.NavEffects

class DeepLinkEmitter(
    val navController: NavHostController,
    val mode: Int
) : FlowCollector<PieceState?> {

    override suspend fun emit(value: PieceState?) {
        val navCtrl = this.navController

        when (this.mode) {
            0 -> {
                // A null value means there is no pending link, so nothing is cleared or navigated.
                val state = value ?: return

                val entry = navCtrl.currentBackStackEntry
                val destRoute = entry?.destination?.route

                val selectRoute = SelectScreenRoute.instance
                // Already on the select screen, the link is dropped without navigating.
                if (destRoute == selectRoute.route) {
                    DeepLinkHandler.linkFlow.value = null

                } else {
                    // Unlike the other mode, being on the complete screen does not count as
                    // already being there.
                    if (destRoute == PlayRoute.INSTANCE.route || destRoute == state.route) {
                        DeepLinkHandler.linkFlow.value = null
                    } else {
                        // Select (what a loaded link sets, see ResetStateCoroutine), play and
                        // complete targets open the select screen with the pending puzzle's
                        // detail. If no puzzle is pending, nothing navigates, but the link is
                        // still cleared.
                        if (state == selectRoute || state == PlayRoute.INSTANCE || state == CompleteRoute.INSTANCE) {
                            val bean = DeepLinkHandler.pendingPuzzle
                            val detail = if (bean == null) {
                                null
                            } else {
                                // The detail combines the bean with its stored attributes; a
                                // missing category list becomes an empty string.
                                val attr = JigsawRepository.getAttr(bean.uuid)
                                // The stored thumbnail is kept when resolveImageUrl returns null.
                                val thumbUrl = ImageRegistry.resolveImageUrl(bean.thumbUrl)
                                if (thumbUrl != null) {
                                    bean.thumbUrl = thumbUrl
                                }
                                DeepLinkDetail(bean.uuid, bean, 0L, bean.categoryNames ?: "", attr)
                            }
                            if (detail != null) {
                                JigsawRouter.detail = detail
                                JigsawRouter.navigate(selectRoute.route)
                            }
                        } else {
                            // Any other target route replaces the back stack up to the root.
                            JigsawRouter.navigate(state.route, popUpToRoot = true)
                        }
                        DeepLinkHandler.linkFlow.value = null
                    }

                }
            }
            else -> {
                val state = value ?: return

                val entry = navCtrl.currentBackStackEntry
                val destRoute = entry?.destination?.route
                // Both NavEffects fields are reset on every path past the null check, whether or
                // not anything navigates.
                if (destRoute == SelectScreenRoute.instance.route) {
                    NavEffects.navEvents.value = null
                    NavEffects.currentJigsaw = null
                    return
                }
                if (destRoute == PlayRoute.INSTANCE.route ||
                    destRoute == CompleteRoute.INSTANCE.route ||
                    destRoute == state.route
                ) {
                    NavEffects.navEvents.value = null
                    NavEffects.currentJigsaw = null
                    return
                }
                // Only select and play targets open a detail here. Complete, which mode 0 also
                // routes to the detail, falls through to direct navigation.
                val isBackTarget = (state == SelectScreenRoute.instance) || (state == PlayRoute.INSTANCE)
                if (isBackTarget) {
                    val bean = NavEffects.currentJigsaw
                    val detail = if (bean == null) {
                        null
                    } else {
                        val attr = JigsawRepository.getAttr(bean.uuid)
                        val thumbUrl = ImageRegistry.resolveImageUrl(bean.thumbUrl)
                        if (thumbUrl != null) {
                            bean.thumbUrl = thumbUrl
                        }
                        // This mode builds a MessageDetail rather than a DeepLinkDetail from the
                        // same fields.
                        MessageDetail(bean.uuid, bean, 0L, bean.categoryNames ?: "", attr)
                    }
                    if (detail != null) {
                        // The detail is opened through openDetailWithCallback with no callback,
                        // instead of by navigating to the select route.
                        JigsawRouter.openDetailWithCallback(detail, null)
                    }
                } else {
                    JigsawRouter.navigate(state.route, popUpToRoot = true)
                }

                NavEffects.navEvents.value = null
                NavEffects.currentJigsaw = null
            }
        }
    }
}
