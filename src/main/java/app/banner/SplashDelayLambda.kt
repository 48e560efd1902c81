package app.banner

import app.home.events.HomeDisplayed
import app.host.MainViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class SplashDelayLambda(
    val holder: MainViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The 1.5 second delay is cancellable; if the scope is cancelled, HomeDisplayed is never
        // called.
        delay(1500L)
        holder.onIntent(HomeDisplayed.instance)
    }
}
