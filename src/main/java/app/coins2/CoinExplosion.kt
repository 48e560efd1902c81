/*
 * Draws a burst of coin bitmaps over the full screen, driven by one float that tweens linearly
 * from 0 to 1 once startAnim turns true. The bitmap and icon size are read from resources once and
 * fall back to null and 0. CoinBurstCoroutine is handed the particle list and startAnim states,
 * FloatEventHandler runs when the tween ends, and DisposeEffectHandler gets the same end action
 * and loadFinished flag. Nothing is drawn until a bitmap exists and startAnim is true.
 */
package app.coins2

import android.graphics.drawable.BitmapDrawable
import androidx.appcompat.content.res.AppCompatResources
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.asImageBitmap
import com.renleria.puzzle.R
import app.debug2.DisposeEffectHandler
import app.debug2.FloatEventHandler
import app.firestore.AppContextHolder
import app.window.WindowUtils
import kotlinx.coroutines.CoroutineScope

@Composable
@JvmName("drawCoinExplosion")
fun CoinExplosion(
    x: Float,
    y: Float,
    durationMillis: Int,
    coinsCount: Long,
    animDuration: Int,
    coinExplosionEndAction: (() -> Unit)? = null
) {
    // Yields null when the resource id is 0, the drawable is not a BitmapDrawable (the as? cast
    // fails), or loading throws; a null here stops any drawing below.
    val coinDrawable = remember {
        val iconRes = R.drawable.icon_coins_big
        val bitmap = if (iconRes != 0) {
            try {
                (AppCompatResources.getDrawable(AppContextHolder.appContext, iconRes) as? BitmapDrawable)?.bitmap
            } catch (t: Throwable) {
                null
            }
        } else {
            null
        }
        bitmap?.asImageBitmap()
    }
    // Pixel size of one coin, or 0 on any failure, which makes every drawn coin zero-sized.
    val iconSize = remember {
        val sizeRes = R.dimen.coins_explode_icon_small_size
        if (sizeRes != 0) {
            try {
                AppContextHolder.appContext.resources.getDimensionPixelSize(sizeRes)
            } catch (t: Throwable) {
                0
            }
        } else {
            0
        }
    }
    // Half the icon size, e.g. 48 px gives Offset(24, 24); it is packed into one Long for the
    // coroutine.
    val offset = Offset(iconSize.toFloat() / 2, iconSize.toFloat() / 2)
    // Computed once with no remember key, so later x or y changes are ignored; e.g. density 2.75
    // and x 360 give 990.
    val maxSizeDpX = remember { (WindowUtils.density * x).toInt() }
    val maxSizeDpY = remember { (WindowUtils.density * y).toInt() }

    val particles = remember { mutableStateOf(listOf<CoinBean>()) }
    val loadFinished = remember { mutableStateOf(false) }
    val startAnim = remember { mutableStateOf(false) }

    // The target stays 0 until startAnim is true, then the value runs to 1 over durationMillis;
    // animDuration is only passed to the coroutine.
    val animatedProgress: State<Number> = animateFloatAsState(
        targetValue = if (startAnim.value) 1.0f else 0.0f,
        animationSpec = tween(durationMillis, easing = LinearEasing, delayMillis = 0),
        label = "",
        finishedListener = remember(coinExplosionEndAction) {
            FloatEventHandler(coinExplosionEndAction, loadFinished)
        } as (Float) -> Unit
    )

    // Key Unit runs the effect once per entry into composition; a new block from a changed
    // animDuration or coinsCount does not restart it.
    LaunchedEffect(
        Unit,
        remember(animDuration, coinsCount) {
            CoinBurstCoroutine(coinsCount, androidx.compose.ui.util.packFloats(offset.x, offset.y), maxSizeDpX, maxSizeDpY, animDuration, particles, startAnim, null)
        } as suspend CoroutineScope.() -> Unit
    )

    DisposableEffect(
        Unit,
        remember(coinExplosionEndAction) {
            DisposeEffectHandler(coinExplosionEndAction, loadFinished, 5)
        } as DisposableEffectScope.() -> DisposableEffectResult
    )

    if (coinDrawable != null && startAnim.value) {
        // The drawer reads the particles and progress states during drawing, so the Canvas redraws
        // when they change without recomposing this function.
        val drawer = remember(animatedProgress, coinDrawable) {
            CoinParticleDrawer(particles, iconSize, coinDrawable, animatedProgress)
        }

        Canvas(modifier = Modifier.fillMaxSize(), onDraw = drawer)
    }
}
