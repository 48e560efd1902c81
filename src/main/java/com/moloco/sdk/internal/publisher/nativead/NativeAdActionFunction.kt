/*
 * Runs one of many ad actions through a single no-argument call, choosing the action by the
 * integer selector fixed at construction. Each call casts the bound receiver to the type that
 * selector expects. Most branches perform a side effect, such as closing, skipping, releasing,
 * opening a link or building a player, and return Unit. Selectors 21, 22 and any value above them
 * return a Boolean about the current thread instead. If a selector is paired with the wrong
 * receiver, the cast fails with ClassCastException when invoke runs, not at construction.
 */
package com.moloco.sdk.internal.publisher.nativead

import kotlinx.coroutines.launch
import android.opengl.GLSurfaceView
import android.os.Looper
import checks.StateChecks
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.AdViewContainer
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.FlagController
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.FlagPairController
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.OverlayContent
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.UrlOpener
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.MraidActionHandler
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.ProductTracking
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.SkipAction
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.SkipActionJob
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.NativeAdView
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.staticrenderer.StaticAdController
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.AdDisplayController
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.AdViewModel
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.dec.DecorationController
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.LinearAction
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.LinearViewModel
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.videoplayer.SimplifiedExoPlayer
import player.PlayerBuilder
import player.PlayerImpl
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound zero-argument function reference whose target is chosen by [selector].
 */
class NativeAdActionFunction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String,
    signature: String,
    flags: Int,
    @JvmField val selector: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
    () -> Any? {

    /**
     * The receiver comes from FunctionReferenceImpl and is cast again on every call, so one
     * instance can run its action repeatedly.
     */
    override fun invoke(): Any? = when (selector) {
        // Selector 0 forwards event code 3 to the wrapper.
        0 -> {
            (receiver as BannerAdWrapper).notifyEvent(3)
            Unit
        }
        1 -> {
            // Selector 1 lowers the controller's single flag by passing false with a null first
            // argument.
            val flag = (receiver as FlagController).flag
            flag.updateState(null, false)
            Unit
        }
        2 -> {
            val controller = receiver as FlagPairController
            // Selector 2 raises the primary flag and then lowers the secondary one, in that order.
            controller.primaryFlag.updateState(null, true)
            controller.secondaryFlag.updateState(null, false)
            Unit
        }
        3 -> {
            val handler = receiver as MraidActionHandler
            // The skip-or-close work is launched on the handler's own scope, so invoke returns
            // before the job has necessarily run.
            val job = SkipActionJob(handler, SkipAction.SkipOrClose, null)
            handler.scope.launch(block = job)
            Unit
        }
        4 -> {
            (receiver as ProductTracking).track()
            Unit
        }
        5 -> {
            // The link opens only when both assets.link and its url are non-null; otherwise
            // nothing happens and no error is raised.
            val nativeAd = (receiver as NativeAdView).nativeAd
            val link = nativeAd.assets.link
            if (link != null) {
                val url = link.url
                if (url != null) {
                    (nativeAd.linkHandler as UrlOpener).open(url)
                }
            }
            Unit
        }
        // Selector 6 only clears the container's ad view by setting it to null, while selector 7
        // calls release on the container.
        6 -> {
            (receiver as AdViewContainer).setAdView(null)
            Unit
        }
        7 -> {
            (receiver as AdViewContainer).release()
            Unit
        }
        8 -> {
            // close is called statically with the controller passed as its argument.
            StaticAdController.close(receiver as StaticAdController)
            Unit
        }
        9 -> {
            (receiver as OverlayContent).destroy()
            Unit
        }
        10 -> {
            (receiver as AdViewModel).close()
            Unit
        }
        11 -> {
            (receiver as AdDisplayController).dismiss()
            Unit
        }
        12 -> {
            // A null click action is skipped silently.
            val action = (receiver as DecorationController).clickBinding.ht8lgn6 as LinearAction?
            action?.invoke()
            Unit
        }
        13 -> {
            // When tuoj is null, neither the ao9l action nor the opener runs; when it is set, the
            // action runs before the URL is opened.
            val clickBinding = (receiver as DecorationController).clickBinding
            val url = clickBinding.tuoj as String?
            if (url != null) {
                val action = clickBinding.ao9l as LinearAction?
                action?.invoke()
                (clickBinding.nlj6u as UrlOpener).open(url)
            }
            Unit
        }
        14 -> {
            val action = (receiver as LinearViewModel).clickTarget.ht8lgn6 as LinearAction?
            action?.invoke()
            Unit
        }
        15 -> {
            // This repeats selector 13 on the view model's clickTarget: the ao9l action runs
            // first, then the opener, and only when tuoj is non-null.
            val clickTarget = (receiver as LinearViewModel).clickTarget
            val url = clickTarget.tuoj as String?
            if (url != null) {
                val action = clickTarget.ao9l as LinearAction?
                action?.invoke()
                (clickTarget.nlj6u as UrlOpener).open(url)
            }
            Unit
        }
        16 -> {
            (receiver as AdViewModel).skip()
            Unit
        }
        17 -> {
            (receiver as AdViewModel).skip()
            Unit
        }
        18 -> {
            (receiver as AdViewModel).replay()
            Unit
        }
        19 -> {
            // Selector 19 does nothing when playerView is null, creates a player only when none
            // exists yet, and otherwise just resumes a GL surface.
            val simplifiedPlayer = receiver as SimplifiedExoPlayer
            MolocoLogger.info("SimplifiedExoPlayer", "Init exo player")
            val playerView = simplifiedPlayer.playerView
            if (playerView != null) {
                if (simplifiedPlayer.player == null) {
                    // Builds the player on the wrapper's looper; each step fails once the builder was used
                    val builder = PlayerBuilder(simplifiedPlayer.context)
                    StateChecks.checkState(!builder.buildCalled)
                    builder.looper = simplifiedPlayer.looper
                    StateChecks.checkState(!builder.buildCalled)
                    builder.optionEnabled = true
                    StateChecks.checkState(!builder.buildCalled)
                    // Setting buildCalled before constructing the player makes any later check on
                    // this builder fail.
                    builder.buildCalled = true
                    val exoPlayer = PlayerImpl(builder)
                    playerView.setPlayer(exoPlayer)
                    simplifiedPlayer.player = exoPlayer
                    // Play-when-ready stays false while the listener, volume, media and start
                    // position are set up, and the stored playWhenReady is applied only after the
                    // seek.
                    exoPlayer.setPlayWhenReady(false)
                    exoPlayer.addListener(simplifiedPlayer.playerListener)
                    // Muted maps to volume 0.0; otherwise the volume is 1.0.
                    exoPlayer.setVolume(if (simplifiedPlayer.isMute) 0.0f else 1.0f)
                    simplifiedPlayer.prepareMedia(exoPlayer, simplifiedPlayer.mediaSource)
                    val startPosition = simplifiedPlayer.startPositionMs
                    exoPlayer.seekTo(exoPlayer.currentItemIndex(), startPosition, false)
                    if (simplifiedPlayer.playWhenReady) {
                        exoPlayer.setPlayWhenReady(true)
                    } else {
                        exoPlayer.setPlayWhenReady(false)
                    }
                }
                val surfaceView = playerView.videoSurfaceView
                // Only a GLSurfaceView gets onResume; any other surface type is left as it is.
                if (surfaceView is GLSurfaceView) {
                    surfaceView.onResume()
                }
            }
            Unit
        }
        20 -> {
            (receiver as SimplifiedExoPlayer).releasePlayer()
            Unit
        }
        21 -> {
            // Selector 21 returns true when the current thread's name starts with the given
            // prefix, so the result is a Boolean rather than Unit.
            val threadName = Thread.currentThread().name
            threadName.startsWith("Firebase Background Thread #")
        }
        // Selector 22 checks the blocking-thread prefix; any other selector reaches the else
        // branch, which returns true only when the caller is off the main looper's thread.
        22 -> {
            val threadName = Thread.currentThread().name
            threadName.startsWith("Firebase Blocking Thread #")
        }
        else -> !Looper.getMainLooper().isCurrentThread
    }
}
