/*
 * Ad callback that, when the controller's scene matches the reward item's scene, launches a reward
 * coroutine and plays an effect from the screen centre to the coins area. The list passed to the
 * effect is built from the item's count.
 */
package app.coins

import app.data.RewardData
import garrarex.EffectViewModel
import garrarex.Scene
import kotlinx.coroutines.launch
import ads.stats.RewardedAdController
import ads.AdCallback
import kotlinx.coroutines.CoroutineScope

class ShowCoinsAction(
    private val request: RewardedAdController,
    private val item: RewardData,
    private val scope: CoroutineScope,
    private val presenter: EffectViewModel
) : AdCallback() {
    override fun execute() {
        // If the scenes differ, nothing is launched or shown.
        if (request.scene == item.type.sceneName) {
            scope.launch(block = PlayRewardCoroutine(2, null) as suspend CoroutineScope.() -> Unit)
            val fromScene = Scene.ScreenCenter
            val toScene = Scene.LibCoins
            val list = com.facebook.appevents.v1e2ps.pj3yl(item.count)
            presenter.showEffect(fromScene, toScene, list)
        }
    }
}
