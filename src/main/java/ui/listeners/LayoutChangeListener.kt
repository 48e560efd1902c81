/*
 * One layout listener covers four jobs, chosen by kind. Kind 0 records position data into an
 * AdState on every layout. Kind 2 re-fits a navigation item's badge to its icon. Kind 1 and any
 * other kind run their callback once, removing themselves first.
 */
package ui.listeners

import android.graphics.Rect
import android.view.View
import button.ButtonRecomposeLambda
import com.google.android.material.navigation.NavigationBarItemView
import coroutine.CoroutineBuffer

class LayoutChangeListener(val target: Any?, val kind: Int) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
    ) {
        when (kind) {
            0 -> {
                val adState = target as AdState
                val location = IntArray(2)
                // getLocationOnScreen fills the array as x then y, and only x is kept. The visible
                // frame is written straight into the AdState's rect.
                v.getLocationOnScreen(location)
                adState.screenX = location[0]
                v.getWindowVisibleDisplayFrame(adState.visibleFrame)
            }
            1 -> {
                // Removing the listener before invoking makes sure that a layout triggered by the
                // callback does not run it again.
                v.removeOnLayoutChangeListener(this)
                (target as CoroutineBuffer).invoke()
            }
            2 -> {
                val view = target as NavigationBarItemView
                // When the icon is hidden, the badge keeps its old bounds. Otherwise the badge
                // follows the icon's drawing rect after each resize.
                if (view.icon.visibility == View.VISIBLE) {
                    val iconView = view.icon
                    val badgeDrawable = view.badgeDrawable
                    if (badgeDrawable != null) {
                        val rect = Rect()
                        iconView.getDrawingRect(rect)
                        badgeDrawable.setBounds(rect)
                        badgeDrawable.updateBadgeCoordinates(iconView, null)
                    }
                }
            }
            else -> {
                // Every kind other than 0 to 2 ends up here.
                v.removeOnLayoutChangeListener(this)
                (target as ButtonRecomposeLambda).recompose()
            }
        }
    }
}
