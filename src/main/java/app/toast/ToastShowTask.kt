/*
 * Shows one queued toast request. It cancels the toast still on screen, then picks how to show the
 * new one from the overlay permission, the current activity, the API level and the notification
 * setting. If the request has a style, it may give the toast a centred text view with that style.
 * Finally it records the new toast weakly in ToastHelper.currentToast and shows it. Because that
 * field is shared across runs, each run cancels the toast left by the one before.
 */
package app.toast

import android.app.NotificationManager
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.provider.Settings
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.TextView
import app.firestore.AppContextHolder
import com.google.android.gms.internal.ads.v1e2ps
import com.google.android.gms.internal.ads.z6eag_2
import com.renleria.framework.ActivityBase
import java.lang.ref.Reference
import java.lang.ref.WeakReference
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

/**
 * Shows one toast request that ToastHelper posted: type 8 of ui.background.BackgroundTask, the
 * merged task class, taken out on its own. BackgroundTask stays out of the build (its other types
 * need ad SDK internals), so ToastHelper posts this; the body is that branch's, unchanged.
 */
class ToastShowTask(val payload: z6eag_2) : Runnable {

    override fun run() {
        // The previous toast is held weakly, so it may already have been collected; then there is
        // nothing to cancel.
        val toastRef: Reference<*>? = ToastHelper.currentToast
        val currentToast = toastRef?.get() as ToastApi?
        currentToast?.cancel()

        var activity: ActivityBase? = AppContextHolder.currentActivity
        // A finishing or destroyed activity counts as no activity, so no window is ever added to
        // it.
        if (activity == null || activity.isFinishing || activity.isDestroyed) {
            activity = null
        }
        val sdkInt = Build.VERSION.SDK_INT
        val app = ToastHelper.application
        val canDrawOverlays = Settings.canDrawOverlays(app)

        val toastParams = payload as z6eag_2
        val currentApi: ToastApi

        // The overlay permission wins, so the application window is used even when a live activity
        // exists. Next comes that activity's window, then NotificationToast below API 29 when the
        // app's notifications are off, and otherwise CompatToast.
        currentApi = if (canDrawOverlays) {
            ToastDelegate(app)
        } else if (activity != null
            && !activity.isFinishing
            && !activity.isDestroyed
        ) {
            ToastDelegate(activity)
        } else if (sdkInt < 29 && !app.getSystemService(NotificationManager::class.java)!!.areNotificationsEnabled()) {
            NotificationToast(app)
        } else {
            CompatToast(app)
        }

        // Without a style the toast keeps the default view of the chosen ToastApi.
        val style = toastParams.style as v1e2ps?
        if (style != null) {
            // This is checked only for non-window toasts on API 30 and later in apps targeting 30
            // or later, so a ToastDelegate always gets the styled view.
            val hiddenWorkaroundNeeded = if (currentApi !is ToastDelegate &&
                sdkInt >= 30 &&
                app.applicationInfo.targetSdkVersion >= 30
            ) {
                if (sdkInt < 30) {
                    true
                } else {
                    // Asks the platform whether compat change 147798919 is enabled.
                    try {
                        val cls = Class.forName("android.app.compat.CompatChanges")
                        val method: Method = cls.getMethod("isChangeEnabled", Long::class.javaPrimitiveType)
                        method.isAccessible = true
                        java.lang.Boolean.parseBoolean(
                            method.invoke(null, 147798919L).toString()
                        )
                    } catch (e: ClassNotFoundException) {
                        // Any reflection failure counts as the change being off, so the styled
                        // view is still set.
                        false
                    } catch (e: InvocationTargetException) {
                        false
                    } catch (e: NoSuchMethodException) {
                        false
                    } catch (e: IllegalAccessException) {
                        false
                    }
                }
            } else {
                false
            }

            // When this flag is true the styled view is skipped, and the toast shows only the text
            // set below.
            if (!hiddenWorkaroundNeeded) {
                val textView = TextView(app)
                textView.id = android.R.id.message
                // 17 is Gravity.CENTER, so wrapped lines stay centred.
                textView.gravity = 17
                textView.setTextColor(style.textColor)
                textView.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20.0f, app.resources.displayMetrics)
                )
                // Unit 1 is dip, so at density 2.5 the padding is 60px at the sides and 40px at
                // the top and bottom.
                val horizontalPadding = TypedValue.applyDimension(1, 24.0f, app.resources.displayMetrics).toInt()
                val verticalPadding = TypedValue.applyDimension(1, 16.0f, app.resources.displayMetrics).toInt()
                textView.setPaddingRelative(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
                // -2 is WRAP_CONTENT in both directions, so the rounded background hugs the text.
                textView.setLayoutParams(ViewGroup.LayoutParams(-2, -2))
                val drawable = GradientDrawable()
                drawable.setColor(style.backgroundColor)
                drawable.setCornerRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10.0f, app.resources.displayMetrics))
                textView.background = drawable
                textView.z = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3.0f, app.resources.displayMetrics)
                currentApi.setView(textView)
                currentApi.setGravity(17, 0, 0)
                currentApi.setMargin(0f, 0f)
            }
        }
        // The toast is stored before show() so that the next run can cancel it.
        ToastHelper.currentToast = WeakReference(currentApi)
        currentApi.setDuration(toastParams.duration)
        currentApi.setText(toastParams.text as CharSequence?)
        // Duration and text are set on every path, whether the toast is styled or not.
        currentApi.show()
    }
}
