/*
 * Runs one deferred action, picked by taskId, on a target object that is handed over as Any and
 * cast inside the branch for that id. Nothing is shared between branches except the clickedJigsaw
 * set in the jigsaw branch. The branches release the surfaces of a spherical view, start the
 * worker behind a constraint check, hide a toast, trigger ad and bitmap loads, post a loader task,
 * log an analytics event once per jigsaw, or hand a throwable to a crash handler. Many ids only
 * forward the target to another type's method.
 */
package app.dispatch2

import android.net.Network
import android.os.Bundle
import androidx.work.ListenableWorker
import androidx.work.Logger
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.constraints.WorkConstraintsTrackerImpl
import androidx.work.impl.workers.ConstraintTrackingWorker
import app.analytics2.Analytics
import app.crash2.CrashReporter
import image.ImageLoaderHolder
import app.jigsaw.mapper.DetailSource
import task.LoaderTask
import poster.Poster
import loader.ScreenLoader
import track.JigsawTracker.clickedJigsaw
import app.toast.ToastDispatcher
import ads.stats.InterstitialAdManager
import ads.stats.RewardedAdController
import com.google.android.exoplayer2.video.spherical.SphericalGLSurfaceView
import com.inmobi.media.Ca
import com.inmobi.media.I6
import com.inmobi.media.Ic
import com.inmobi.media.J2
import com.inmobi.media.K1
import com.inmobi.media.K9
import com.inmobi.media.N
import com.inmobi.media.O0
import com.inmobi.media.P
import com.inmobi.media.S2
import com.inmobi.media.b
import com.inmobi.media.c
import com.inmobi.media.cd
import com.inmobi.media.d
import com.inmobi.media.d4
import com.inmobi.media.dd
import com.inmobi.media.f1
import com.inmobi.media.j1
import com.inmobi.media.k
import com.inmobi.media.n0
import com.inmobi.media.o0
import com.inmobi.media.q1
import com.inmobi.media.s1
import com.inmobi.media.u2
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd
import com.renleria.puzzle.data.model.CollectionDetail
import com.renleria.puzzle.data.model.JigsawDetail
import net.pubnative.lite.sdk.viewability.tdp0_2
import org.json.JSONObject
import report.CrashHandler
import crash.report.ReportTask

/**
 * Each instance is bound to one target and one id, so every run repeats the same action. If the
 * target's runtime type doesn't match what the id's branch expects, the cast throws
 * ClassCastException.
 */
class TaskDispatcher(
    val target: Any,
    val taskId: Int
) : Runnable {

    override fun run() {
        when (taskId) {
            0 -> {
                with(target as SphericalGLSurfaceView) {
                    // The surface is read once into a local so the same reference is both
                    // null-checked and released below.
                    val localSurface = surface
                    if (localSurface != null) {
                        // Callbacks are told the surface is gone (null) before it is released, and
                        // only when a surface existed.
                        oumyh4nn.forEach {it.callback.onSurfaceChanged(null)}
                    }
                    surfaceTexture?.release()
                    localSurface?.release()
                    // Clearing both fields after release makes a second run find nulls, so the
                    // safe calls skip the release.
                    surfaceTexture = null
                    surface = null
                }
            }
            1 -> {
                with(target as ConstraintTrackingWorker) {
                    // A cancelled outer future gets no result and no delegate is created.
                    if (future.isCancelled) {
                        return
                    }
                    var className = inputData.getString("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME")
                    Logger.get()
                    // A missing or empty class name ends the work with Failure before any delegate
                    // is made.
                    if (className.isNullOrEmpty()) {
                        future.set(ListenableWorker.Result.Failure())
                    } else {
                        val tComponent = workerFactory.mmncs3(
                            applicationContext,
                            className,
                            workerParameters
                        )
                        // The result is stored in delegate even when it is null, and the null case
                        // then ends with Failure.
                        delegate = tComponent
                        if (tComponent == null) {
                            future.set(ListenableWorker.Result.Failure())
                        } else {
                            val tWorkManagerImpl =
                                WorkManagerImpl.getInstance(applicationContext)
                            val tWorkSpecDao =
                                tWorkManagerImpl.workDatabase.workSpecDao()
                            var tWorkSpec =
                                tWorkSpecDao.getWorkSpec(id.toString())
                            if (tWorkSpec == null) {
                                // No work spec for this worker
                                future.set(ListenableWorker.Result.Failure())
                            } else {
                                // The tracker is built with this worker as its callback and holds
                                // only this one work spec, so the check below covers just this
                                // work's constraints.
                                val tWorkConstraintsTrackerImpl =
                                    WorkConstraintsTrackerImpl(tWorkManagerImpl.trackers, this)
                                tWorkConstraintsTrackerImpl.replace(listOf(tWorkSpec))
                                var tString = id.toString()
                                // Met constraints start the delegate. Unmet ones return Retry
                                // without ever starting it.
                                if (tWorkConstraintsTrackerImpl.areAllConstraintsMet(
                                        tString
                                    )
                                ) {
                                    try {
                                        val tListenableFuture =
                                            delegate!!.startWork()
                                        // A tdp0_2 listener built with 5, this worker and the
                                        // delegate's future runs on backgroundExecutor when that
                                        // future completes.
                                        tListenableFuture.addListener(
                                            tdp0_2(5, this, tListenableFuture),
                                            backgroundExecutor
                                        )
                                    } catch (e: Throwable) {
                                        // Retry if the constraints became unmet, otherwise fail.
                                        synchronized(lock) {
                                            if (areConstraintsUnmet) {
                                                future.set(ListenableWorker.Result.Retry())
                                            } else {
                                                future.set(ListenableWorker.Result.Failure())
                                            }
                                        }
                                    }
                                } else {
                                    future.set(ListenableWorker.Result.Retry())
                                }
                            }
                        }
                    }
                }
            }
            2 -> (target as ToastDispatcher).hide()
            // Ids 3 through 23 only cast the target to the type named in the branch and pass it to
            // a method on another type.
            3 -> Ca.a(target as Ca)
            4 -> I6.a(target as I6)
            5 -> Ic.a(target as Ic)
            6 -> J2.a(target as J2)
            7 -> K1.a(target as K1)
            8 -> K9.b(target as JSONObject)
            9 -> N.a(target as N)
            10 -> O0.a(target as O0)
            11 -> P.b(target as d)
            12 -> P.a(target as c)
            13 -> S2.b(target as Network)
            14 -> b.b(target as b)
            15 -> cd.a(target as dd)
            16 -> d4.a(target as d4)
            17 -> f1.b(target as k)
            18 -> j1.a(target as j1)
            19 -> n0.a(target as o0)
            20 -> q1.a(target as q1)
            21 -> s1.a(target as s1)
            22 -> u2.a(target as ArrayList<*>)
            23 -> LevelPlayNativeAd.mmncs3(target as LevelPlayNativeAd)
            24 -> {
                var loader = target as ImageLoaderHolder
                // No load is attempted while CrashReporter reports ImageLoaderHolder as crashing.
                // Any Throwable from loadBitmap goes to CrashReporter instead of leaving run.
                if (!CrashReporter.isCrashing(ImageLoaderHolder::class.java)) {
                    try {
                        loader.loadBitmap()
                    } catch (e: Throwable) {
                        CrashReporter.handleThrowable(ImageLoaderHolder::class.java, e)
                    }
                }
            }
            // A load is requested only while isLoading is false, so repeated runs don't stack
            // requests.
            25 -> (target as InterstitialAdManager).let{ if (!it.isLoading) it.loadAd()}
            // A destroyed controller is left alone, and only a live one loads an ad.
            26 -> (target as RewardedAdController).let{ if (!it.destroyed) it.loadAd()}
            // A new LoaderTask with id 4 wrapping this loader is posted through handler, which
            // must be a Poster.
            27 -> with(target as ScreenLoader){
                (handler as Poster).post(LoaderTask(this, 4))
            }
            28 -> with(target as JigsawDetail){
                val checkDuplicate = clickedJigsaw
                // clickedJigsaw is shared, so the check and the add happen atomically under its
                // lock. A second run with an already added uuid returns here, so jigsaw_show is
                // logged at most once per uuid while the set holds it.
                synchronized(checkDuplicate) {
                    if (clickedJigsaw.contains(uuid)) return
                    clickedJigsaw.add(uuid)
                }
                val category = category
                val location = location
                val source = source
                val bundle = Bundle().apply {
                    putString("id", uuid)
                    putString("reason", source.label)
                    putInt("location", location)
                    putString("all_category_type", bean.categoryNames)
                    putString("sorting_type", category)
                    // unlockType 2 reports ad_reward. Every other value, for example 0, reports
                    // normal.
                    putString(
                        "specific_type",
                        if (bean.unlockType == 2) "ad_reward" else "normal"
                    )
                    // collection_type is added only for the Collection source. A detail that isn't
                    // a CollectionDetail reports an empty name.
                    if (source == DetailSource.Collection) {
                        val name = if (this@with is CollectionDetail) (this@with as CollectionDetail).collectionName else ""
                        putString("collection_type", name)
                    }
                    // Only CollectionList gives collection here, so a Collection source still
                    // reports normal.
                    putString(
                        "thumb_type",
                        if (source == DetailSource.CollectionList) "collection" else "normal"
                    )
                }
                Analytics.logEventWithData(bundle, "jigsaw_show")
            }
            else -> {
                // Every id not matched above, including negative ones, expects a CrashHandler. Its
                // own throwable is passed with 1028 and ReportTask(1), and its logger is flushed
                // after that call returns.
                var handler = target as CrashHandler
                handler.handle(handler.throwable, 1028, ReportTask(1))
                handler.logger.flush()
            }
        }
    }
}
