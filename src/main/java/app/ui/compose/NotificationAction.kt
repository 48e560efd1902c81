/*
 * Runs one of several UI actions chosen by mode over two shared state holders whose contents
 * change type with the mode. They hold Booleans for the open and quit checks, and Strings for an
 * action and detail pair. Modes 0 and 2 reset both holders, and mode 1 opens once. Mode 3 posts a
 * notification that relaunches the app with the two strings as extras, and mode 4 passes them
 * straight to the push handler. Any other mode shows "quit_paint" and clears the back stack when
 * the first flag is false and the second true.
 */
package app.ui.compose

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import androidx.compose.runtime.MutableState
import androidx.core.app.NotificationCompat
import app.firestore.AppContextHolder
import app.push.PushIntentHandler
import app.resources.AppResources
import ads.stats.LifecycleScopedTrackers
import app.navigation.dispatchClearBackStack

class NotificationAction(
    val titleState: MutableState<Any?>,
    val detailState: MutableState<Any?>,
    val mode: Int,
) : () -> Unit {

    override fun invoke() {
        when (mode) {
            0b0 -> {

                titleState.value = false
                detailState.value = null
            }

            0b1 -> {

                // xor(true) negates the flag, so this runs only while titleState is false. It then
                // sets titleState to true and detailState to false, and repeated calls do nothing
                // until a reset.
                if ((titleState.value as Boolean).xor(true)) {
                    titleState.value = true
                    detailState.value = false
                }
            }

            0b10 -> {

                titleState.value = false
                detailState.value = null
            }

            0b11 -> {

                // The !! below throws when there is no current activity or it is finishing or
                // destroyed.
                val activity = AppContextHolder.currentActivity?.takeUnless {
                    it.isFinishing || it.isDestroyed
                }
                val context = activity!!
                val action = titleState.value as String?
                val detail = detailState.value as String?
                val managerService = context.getSystemService("notification") as NotificationManager
                // Importance 3 is NotificationManager.IMPORTANCE_DEFAULT, and the channel is
                // registered on every call before posting.
                val channel = NotificationChannel(
                    "test channelId",
                    "test notification",
                    0b11
                )
                managerService.createNotificationChannel(channel)
                val notificationBuilder = NotificationCompat.Builder(context, "test channelId")
                notificationBuilder.setSmallIcon(AppResources.MipmapIds.ic_launcher)
                notificationBuilder.setContentTitle("test title")
                notificationBuilder.setContentText("test Message")
                val bigTextStyle = NotificationCompat.BigTextStyle()
                bigTextStyle.bigText("test Message")
                notificationBuilder.setStyle(bigTextStyle)
                notificationBuilder.setAutoCancel(true)
                val packageName = context.applicationContext.packageName
                // When the package has no launch intent, intent stays null and no extras are
                // attached.
                var intent =
                    context.applicationContext.packageManager.getLaunchIntentForPackage(packageName)
                        ?.also {
                            it.addFlags(0b100000000000000000000000000)
                        }
                intent?.let {
                    Bundle().also { dest ->
                        dest.putString("action", action)
                        dest.putString("detail", detail)
                        it.putExtras(dest)
                    }
                }
                // Using uptime as the request code gives each notification its own PendingIntent
                // instead of matching an earlier one with older extras, and FLAG_ONE_SHOT lets it
                // fire once.
                val pendingIntent = PendingIntent.getActivity(
                    context,
                    SystemClock.uptimeMillis().toInt(),
                    intent,
                    PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
                )
                notificationBuilder.setContentIntent(pendingIntent)
                val notification = notificationBuilder.build()
                // The tag includes the uptime, so with the fixed id 0 each post shows as a
                // separate notification rather than replacing the previous one.
                managerService.notify(
                    "test notification ${SystemClock.uptimeMillis()}",
                    0b0,
                    notification
                )
            }

            0b100 -> {

                // Both holders must contain Strings or null here, otherwise the casts throw before
                // the handler is called.
                PushIntentHandler.handleIntent(Intent().also {
                    it.putExtra("action", titleState.value as String?)
                    it.putExtra("detail", detailState.value as String?)
                })
            }

            else -> {

                // Returns early unless titleState is false and detailState is true, and both must
                // hold Booleans here.
                if ((titleState.value as Boolean)) {
                    return
                }
                if (!(detailState.value as Boolean)) {
                    return
                }
                // The show call is skipped when no pause observer is available, but the back stack
                // is cleared either way.
                LifecycleScopedTrackers.getPauseObserver()
                    ?.show("quit_paint")
                dispatchClearBackStack()
            }
        }
    }
}
