/*
 * A Runnable that switches on the integer type and runs one of many unrelated jobs against
 * payload, which is cast to the class that case expects. Jobs include visiting files under a cache
 * folder, rebuilding a MediaView's media API, showing the soft keyboard, binding a remote service,
 * releasing loaders and caches, and building and showing a toast. The secondary constructors fix
 * the type for three payload kinds. Cases share no state. A payload whose class does not match its
 * type fails with ClassCastException when run, and any type outside 0 to 12 runs a DeferredAction.
 */
package ui.background

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.provider.Settings
import android.util.TypedValue
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import app.ads3.BannerAdLoader
import app.cleanup.CleanupTarget
import app.crash2.CrashReporter
import app.db.insert.CollectionAttrDao
import app.content.ButtonContentLambda
import app.deferred.DeferredAction
import app.files.FileVisitor
import app.firestore.AppContextHolder
import app.ignite.IgniteServiceConnection
import app.io.ContentLambdas
import app.release.ReleaseTarget
import app.storage2.BoundsCallback
import app.storage2.GridScrollEffectLambda
import app.tasks.TaskProvider
import app.toast.CompatToast
import app.toast.NotificationToast
import app.toast.ToastApi
import app.toast.ToastDelegate
import app.toast.ToastHelper
import app.util.NetworkHub
import androidx.compose.foundation.tdp0_2
import com.facebook.ads.MediaView
import com.facebook.ads.internal.dynamicloading.DynamicLoaderFactory
import com.facebook.internal.jd79a_2
import com.facebook.internal.x6qrs_2
import com.google.android.gms.common.util.DefaultClock
import com.google.android.gms.internal.ads.v1e2ps
import com.google.android.gms.internal.ads.z6eag_2
import com.google.android.gms.internal.appset.zzl
import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.flgi_2
import com.renleria.framework.ActivityBase
import com.yandex.div.core.view2.Div2View
import io.bidmachine.media3.exoplayer.analytics.p9j70_2
import java.io.File
import java.lang.ref.Reference
import java.lang.ref.WeakReference
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.util.ArrayList
import java.util.Date

/**
 * type selects the branch in run, and payload must be of the class that branch casts to.
 */
class BackgroundTask(val payload: Any, val type: Int) : Runnable {

    constructor(mToastParams: z6eag_2) : this(mToastParams, 8)

    constructor(key: jd79a_2) : this(key, 2)

    /**
     * The view argument is not stored; only consent becomes the payload, under type 9, whose
     * branch clears its state list.
     */
    constructor(view: Div2View, consent: NetworkHub) : this(consent, 9)

    override fun run() {
        when (type) {
            0 -> {
                val context = (payload as BannerEvents).context as Context
                val path = tdp0_2.pw9n6o3(
                    StringBuilder().append(context.cacheDir.absolutePath),
                    File.separator,
                    "tacrash"
                )
                // Each entry directly inside the folder goes to FileVisitor.onFile; a missing
                // folder, or a null listFiles result when the path is not a readable directory,
                // visits nothing.
                val visitor = FileVisitor(7)
                val dir = File(path)
                if (dir.exists()) {
                    val files = dir.listFiles()
                    if (files != null) {
                        for (file in files) {
                            visitor.onFile(file)
                        }
                    }
                }
            }
            1 -> {
                // Drops the current child views and ad component API, then builds a new media view
                // API through the dynamic loader for the same context, attaches it and initializes
                // it with the original constructor parameters.
                val mediaView = payload as MediaView
                mediaView.removeAllViews()
                mediaView.mAdComponentViewApi = null
                mediaView.mMediaViewApi =
                    DynamicLoaderFactory.makeLoader(mediaView.mConstructorParams.getContext())
                        .createMediaViewApi()
                mediaView.attachAdComponentViewApi(mediaView.mMediaViewApi)
                mediaView.mMediaViewApi.initialize(mediaView.mConstructorParams, mediaView)
            }
            2 -> {
                // Skips the work while the crash reporter reports a crash in progress, and hands
                // any throwable to the reporter instead of letting it escape the runnable.
                if (!CrashReporter.isCrashing(this)) {
                    try {
                        x6qrs_2.tdp0(payload as jd79a_2)
                    } catch (t: Throwable) {
                        CrashReporter.handleThrowable(this, t)
                    }
                }
            }
            3 -> {
                val editText = payload as EditText
                val imm = editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // SHOW_IMPLICIT requests the keyboard as an implicit request rather than one the
                // user made explicitly.
                imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
            }
            4 -> {
                val throttle = payload as zzl
                val activeUntil = throttle.zza()
                // -1 means no deadline, so zze runs only once a set deadline has passed; for
                // example, with activeUntil 1000, now 1001 triggers it and now 1000 does not.
                if (activeUntil != -1L && DefaultClock.getInstance().currentTimeMillis() > activeUntil) {
                    zzl.zze(throttle.tdp0)
                }
            }
            5 -> {
                (payload as BannerAdLoader).release(null)
            }
            6 -> {
                // Binding happens while holding the connection's lock; the connection itself
                // receives the bind callbacks, and nothing is bound when its context is null.
                synchronized((payload as IgniteServiceConnection).lock) {
                    val intent = Intent()
                    intent.setClassName(
                        payload.servicePackage,
                        "com.digitalturbine.ignite.cl.IgniteRemoteService"
                    )
                    val connection = payload
                    // BIND_AUTO_CREATE starts the remote service if it is not already running.
                    connection.context?.bindService(intent, connection, Context.BIND_AUTO_CREATE)
                }
            }
            7 -> {
                val fetcher = payload as GridScrollEffectLambda
                if (fetcher.isEnabled()) {
                    val settings: BoundsCallback = fetcher.settings.currentBounds()
                    val now = fetcher.clock.currentTimeMillis()
                    val expiry = settings.expiry
                    // Before the expiry only a retry is scheduled; at or after it, the account and
                    // macro tasks are awaited together and the follow-up runs on the fetcher's
                    // executor.
                    if (Date(now).before(expiry)) {
                        fetcher.scheduleRetry()
                    } else {
                        val provider = fetcher.taskProvider as TaskProvider
                        val accountTask = provider.accountTask()
                        val macroTask = provider.macroTask()
                        val future = Tasks.whenAllComplete(accountTask, macroTask)
                            .continueWithTask(fetcher.executor, flgi_2(fetcher, accountTask, macroTask, 4))
                        // whenAllComplete succeeds even when the wrapped task fails, so the last
                        // continuation runs once future finishes either way, with future passed in
                        // so its outcome can be read.
                        Tasks.whenAllComplete(future)
                            .continueWith(fetcher.executor, p9j70_2(11, fetcher, future))
                    }
                }
            }
            8 -> {
                // Cancels the toast shown by the previous run, if its weak reference has not been
                // cleared.
                val toastRef: Reference<*>? = ToastHelper.currentToast
                val currentToast = toastRef?.get() as ToastApi?
                currentToast?.cancel()

                var activity: ActivityBase? = AppContextHolder.currentActivity
                // An activity that is finishing or destroyed is treated as absent, so the toast is
                // never attached to it.
                if (activity == null || activity.isFinishing || activity.isDestroyed) {
                    activity = null
                }
                val sdkInt = Build.VERSION.SDK_INT
                val app = ToastHelper.application
                val canDrawOverlays = Settings.canDrawOverlays(app)

                val toastParams = payload as z6eag_2
                val currentApi: ToastApi

                // The order of choice is: overlay permission gives a ToastDelegate on the
                // application; otherwise a live activity hosts a ToastDelegate; otherwise, below
                // API 29 with notifications disabled, a NotificationToast; otherwise a
                // CompatToast. For example, API 28 with no overlay permission, no activity and
                // notifications off picks NotificationToast.
                currentApi = if (canDrawOverlays) {
                    ToastDelegate(app)
                } else if (activity != null
                    && !activity.isFinishing
                    && !activity.isDestroyed
                ) {
                    ToastDelegate(activity)
                } else if (sdkInt < 29 && !app.getSystemService(NotificationManager::class.java).areNotificationsEnabled()) {
                    NotificationToast(app)
                } else {
                    CompatToast(app)
                }

                // A null style leaves the toast's default view untouched.
                val style = toastParams.style as v1e2ps?
                if (style != null) {
                    // The check can be true only for a toast that is not a ToastDelegate, on API
                    // 30 or later, in an app targeting 30 or later; any reflection failure counts
                    // as false.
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

                    // The custom view is built only when the check is false; text size 20sp,
                    // padding 24dp horizontally and 16dp vertically, corner radius 10dp and
                    // elevation 3dp are each converted to pixels with the current display metrics.
                    if (!hiddenWorkaroundNeeded) {
                        val textView = TextView(app)
                        textView.id = android.R.id.message
                        // 17 is Gravity.CENTER, here and in setGravity below, so both the text and
                        // the toast are centred.
                        textView.gravity = 17
                        textView.setTextColor(style.textColor)
                        textView.setTextSize(
                            TypedValue.COMPLEX_UNIT_PX,
                            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20.0f, app.resources.displayMetrics)
                        )
                        val horizontalPadding = TypedValue.applyDimension(1, 24.0f, app.resources.displayMetrics).toInt()
                        val verticalPadding = TypedValue.applyDimension(1, 16.0f, app.resources.displayMetrics).toInt()
                        textView.setPaddingRelative(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
                        // -2 is WRAP_CONTENT for both width and height.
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
                // Held weakly so the next run can cancel this toast without keeping it alive.
                ToastHelper.currentToast = WeakReference(currentApi)
                // Duration and text are set whether or not a custom view was attached.
                currentApi.setDuration(toastParams.duration)
                currentApi.setText(toastParams.text as CharSequence?)
                currentApi.show()
            }
            9 -> {
                ((payload as NetworkHub).state as ArrayList<*>).clear()
            }
            10 -> {
                (payload as ReleaseTarget).release(null)
            }
            11 -> {
                (payload as CleanupTarget).release(null)
            }
            12 -> {
                val state = payload as ContentLambdas
                // Every row is marked dirty; a row with a loader has it released with the row's
                // key and its loader and job cleared, so a later run does not release the same
                // loader again.
                for (item in state.rows) {
                    item.markDirty(true)
                    val loader = item.loader
                    if (loader != null) {
                        loader.release(item.key)
                        item.loader = null
                        item.job = null
                    }
                }
                val dao: CollectionAttrDao = state.dao
                // A cached entry is released and then cleared, and dao.state is set to null even
                // when there is no cached entry.
                val cached = dao.cache as ButtonContentLambda?
                if (cached != null) {
                    cached.release()
                    dao.cache = null
                }
                dao.state = null
            }
            else -> {
                (payload as DeferredAction).action.execute()
            }
        }
    }
}
