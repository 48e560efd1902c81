/*
 * Hosts a banner ad view and ties it to this container's window attachment. On attach it sets the
 * shared BannerAdListener.statsTracker from adsHolder.u90xy1u and, 500 ms later, shows the adView
 * of adsHolder.tuoj and starts its auto refresh. On detach it clears the tracker, hides the view
 * and stops refresh, and a null tuoj or adView skips the view work.
 */
package com.renleria.ads.applovin

import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import ads.BannerListener
import app.ads2.BannerAd
import app.ads2.BannerAdListener
import com.google.android.material.internal.ihhvnum_2

class BannerContainer {
    class RealAdsContainer(
        private val adsHolder: ihhvnum_2<BannerAd, BannerListener>, context: ComponentActivity,
    ) : FrameLayout(context) {
        companion object {
            private const val DEFAULT_VALUE = 0
        }

        init {
            isClickable = false
            isFocusable = false
            setBackgroundColor(DEFAULT_VALUE)
        }

        override fun onAttachedToWindow() {
            super.onAttachedToWindow()
            BannerAdListener.statsTracker = adsHolder.u90xy1u
            adsHolder.tuoj?.also { ad ->
                ad.adView?.also { adView ->
                    postDelayed({
                        // The delayed action is not removed on detach, so the view's attachment is
                        // checked again after the wait.
                        if (adView.isAttachedToWindow) {
                            adView.visibility = VISIBLE
                            adView.startAutoRefresh()
                        }
                    }, 500)
                }
            }
        }

        override fun onDetachedFromWindow() {
            super.onDetachedFromWindow()
            BannerAdListener.statsTracker = null
            adsHolder.tuoj?.also { ad ->
                ad.adView?.also { adView ->
                    adView.visibility = INVISIBLE
                    adView.stopAutoRefresh()
                }
            }
        }
    }
}
