/*
 * A single callback class that implements many one-method listener interfaces and keeps one
 * captured target and an Int kind. Each callback casts target to the type it needs and passes it,
 * with the callback's own arguments, to a static helper. Callbacks that serve several cases branch
 * on kind. For this to work, target's type must match the callback that is actually invoked, or
 * the cast throws ClassCastException, and kind must be set at construction to the case the caller
 * means.
 */
package androidx.compose.foundation.text.input.internal

import android.app.usage.UsageStatsManager
import android.content.Intent
import android.location.LocationManager
import android.os.Bundle

import androidx.arch.core.util.Function
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.runtime.snapshots.ObserverHandle
import androidx.compose.runtime.snapshots.SnapshotKt
import androidx.constraintlayout.compose.State
import androidx.constraintlayout.core.state.CorePixelDp
import androidx.window.area.WindowAreaControllerImpl
import androidx.window.extensions.core.util.function.Consumer

import area.StatusListener

import callbacks.TokenCallback

import codec.CodecInfo
import codec.CodecUtil
import codec.ScoreProvider

import com.applovin.impl.sdk.ad.b
import com.applovin.impl.sdk.c
import com.applovin.impl.sdk.d
import com.applovin.impl.tl
import com.chartboost.sdk.impl.w1
import com.explorestack.iab.utils.o
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.ht8lgn6_2
import com.renleria.messagefcm.FcmMessageImpl
import com.monetization.ads.exo.offline.e
import com.smaato.sdk.core.network.ConnectionStatusWatcher
import com.smaato.sdk.core.network.NetworkStateMonitor
import com.smaato.sdk.core.ub.AdMarkup
import com.smaato.sdk.core.ub.UbCache
import com.smaato.sdk.core.ub.UbId
import com.smaato.sdk.core.util.fi.Predicate
import com.smaato.sdk.video.fi.NonNullConsumer
import com.smaato.sdk.video.vast.buildlight.VastResult
import com.yandex.mobile.ads.impl.el1
import com.yandex.mobile.ads.impl.gl

import errors.ErrorCollector

import histogram.ParsingHistogramReporter

import io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable
import io.appmetrica.analytics.impl.C2
import io.appmetrica.analytics.impl.e2
import io.appmetrica.analytics.location.impl.u

import java.io.IOException
import java.util.concurrent.BlockingQueue
import java.util.concurrent.ScheduledFuture

import kotlin.collections.CollectionsKt
import kotlin.text.Charsets

import listeners.ErrorListener

import media.Format

import providers.ValueProvider

import seek.StreamInfo
import seek.TargetTimeConverter

import sessions.SessionEvent
import sessions.SessionEvents

import suppliers.ValueSupplier

import tokens.TokenResult

import util.MathUtils

// Shared callback object; kind selects which target and call a multi-case callback uses.
class AdState(
    val target: Any?,
    val kind: Int
) : TextFieldState.NotifyImeListener,
    ObserverHandle,
    CorePixelDp,
    Consumer<Any?>,
    ScoreProvider<Any?>,
    TargetTimeConverter,
    Function<Any?, Any?>,
    c.b,
    o.d,
    Continuation<Any?, Any?>,
    OnCompleteListener<Any?>,
    el1.b,
    gl.a,
    ConnectionStatusWatcher.Callback,
    Predicate<Any?>,
    NonNullConsumer<Any?>,
    ValueProvider<Any?>,
    OnSuccessListener<Any?>,
    ErrorListener,
    ValueSupplier<Any?>,
    FunctionWithThrowable<Any?, Any?> {

    /**
     * Only the controller is kept as target. Kind 4 sends accept to the controller branch.
     */
    constructor(controller: WindowAreaControllerImpl?, listener: StatusListener?) : this(controller, 4)

    /**
     * Stores the function as target with kind 1. No branch tests for 1, so accept, apply and
     * onComplete all take their else arm for this object.
     */
    constructor(function: Function2<*, *, *>?) : this(function as kotlin.jvm.internal.vjsq_2?, 1)

    /**
     * Reassigns the shared SnapshotKt.dt22njyh collection to the result of CollectionsKt.dalnevia
     * applied to it and this observer. The read and the write both happen inside the lock, so
     * concurrent updates cannot interleave and lose each other's changes.
     */
    override fun tdp0() {
        val observer = target as kotlin.jvm.internal.vjsq_2
        synchronized(SnapshotKt.ic2ljr4) {
            SnapshotKt.dt22njyh = CollectionsKt.dalnevia(SnapshotKt.dt22njyh as Iterable<*>, observer)
        }
    }

    override fun accept(value: Any?) {
        // Kinds other than 4 treat target as a BlockingQueue and enqueue the value cast to
        // VastResult. add throws IllegalStateException when a bounded queue is full.
        when (kind) {
            4 -> {
                // For kind 4 the value must be a boxed Int status, which is handed to the
                // controller's static helper.
                val status = value as Int
                WindowAreaControllerImpl.mmncs3(target as WindowAreaControllerImpl, status)
                throw NullPointerException()
            }
            else -> (target as BlockingQueue<Any?>).add(value as VastResult)
        }
    }

    override fun a(el: el1, i: Int) {
        com.monetization.ads.exo.offline.c.tdp0(target as com.monetization.ads.exo.offline.c, el, i)
    }

    override fun a(l: Long, l1: Long, l2: Long) {
        e.tdp0(target as e, l, l1, l2)
    }

    override fun apply(it: Any?): Any? {
        // Kind 23 encodes the session event to a string and returns its UTF-8 bytes. Kinds 25 and
        // 7 pass the argument to a static helper together with target. Every other kind takes the
        // UsageStatsManager branch.
        return when (kind) {
            23 -> {
                val event = it as SessionEvent
                val s = SessionEvents.SESSION_EVENT_ENCODER.encode(event)
                s.toByteArray(Charsets.UTF_8)
            }
            25 -> u.a(target as u, it as LocationManager)
            7 -> b.u90xy1u(target as com.applovin.impl.sdk.ad.tdp0_2, it as tl)
            else -> C2.mmncs3(target as e2, it as UsageStatsManager)
        }
    }

    /**
     * Returns the captured reporter itself. Because of the cast, a wrong target fails here with
     * ClassCastException.
     */
    override fun get(): Any? {
        return target as ParsingHistogramReporter
    }

    /**
     * Turns a task's result Bundle into a string or an IOException, checking the keys in this
     * order: registration_id, then unregistered, then error. A bundle holding both registration_id
     * and error therefore returns the id. An error of "RST" becomes INSTANCE_ID_RESET and any
     * other error text is thrown as it is. A null result, or a bundle with none of these keys,
     * gives SERVICE_NOT_AVAILABLE.
     */
    override fun then(task: Task<Any?>): String? {
        val result: Bundle?
        try {
            // getResult rethrows the task's failure directly when it is an IOException, and the
            // catch passes any throwable on unchanged.
            result = task.getResult(IOException::class.java) as Bundle?
        } catch (throwable: Throwable) {
            throw throwable
        }
        if (result != null) {
            val regId = result.getString("registration_id")
            if (regId != null) return regId

            val unregistered = result.getString("unregistered")
            if (unregistered != null) return unregistered

            val status = result.getString("error")
            // RST is tested before the general error case so that it maps to its own message.
            if ("RST" == status) {
                throw IOException("INSTANCE_ID_RESET")
            }
            if (status != null) {
                throw IOException(status)
            }
            result.toString()
            Throwable()
            throw IOException("SERVICE_NOT_AVAILABLE")
        }
        throw IOException("SERVICE_NOT_AVAILABLE")
    }

    /**
     * Scores a codec 1 or 0 for the captured format. A codec scores 1 only when its MIME type
     * equals the format's MIME type, or the alternative type CodecUtil gives for the format, and
     * it also reports the format as supported when asked with false. Any other codec scores 0.
     */
    override fun getScore(it: Any?): Int {
        val codecInfo = it as CodecInfo
        val format = target as Format
        val formatMimeType = format.mimeType
        val codecMimeType = codecInfo.mimeType
        return if ((codecMimeType == formatMimeType
                    || codecMimeType == CodecUtil.alternativeMimeType(format))
            && codecInfo.isFormatSupported(format, false)) 1 else 0
    }

    override fun a(a: c.a) {
        d.tupbc(target as d, a)
    }

    override fun a(s: Boolean) {
        com.explorestack.iab.mraid.e.tdp0(target as com.explorestack.iab.mraid.e, s)
    }

    /**
     * Records the exception in the collector's list before forwarding it, so the list already
     * holds it when the listener runs.
     */
    override fun onError(e: Exception) {
        val task = target as ErrorCollector
        task.errors.add(e)
        task.listener.onError(e)
    }

    /**
     * Converts microseconds to a sample position as timeUs * sampleRate / 1000000. For example,
     * 500000 us at 44100 Hz gives 22050. That result is passed to constrainValue with the bounds 0
     * and totalSamples - 1. The multiplication is done before the division so that no precision is
     * lost to integer truncation.
     */
    override fun timeUsToTargetTime(timeUs: Long): Long {
        val info = target as StreamInfo
        return MathUtils.constrainValue(timeUs * info.sampleRate / 1000000L, 0L, info.totalSamples - 1L)
    }

    /**
     * Multiplies dp by the density read from the state's ccjpvt3g field; a density of 2.5 turns 16
     * dp into 40.
     */
    override fun ic2ljr4(dp: Float): Float {
        return (target as State).ccjpvt3g.density * dp
    }

    override fun onComplete(task: Task<Any?>) {
        // Kind 13 cancels the future without interrupting it, kind 12 completes a task source with
        // null, kind 11 passes the intent to a static helper, and kind 20 delivers a token. Any
        // other kind forwards the target function together with the task.
        when (kind) {
            13 -> (target as ScheduledFuture<*>).cancel(false)
            12 -> (target as ht8lgn6_2).mmncs3.trySetResult(null)
            11 -> com.google.firebase.messaging.nlj6u_2.tdp0(target as Intent)
            20 -> {
                val callback = target as TokenCallback
                // A failed task and a successful task with a null result both invoke the callback
                // with null.
                if (task.isSuccessful) {
                    val result = task.result as TokenResult?
                    callback.invoke(result?.token)
                } else {
                    callback.invoke(null)
                }
            }
            else -> {
                FcmMessageImpl.tdp0(target as Function1<Any?, Unit>, task)
            }
        }
    }

    override fun onConnectionStateChanged() {
        NetworkStateMonitor.tdp0(target as NetworkStateMonitor)
    }

    /**
     * Passes the success value unchanged, together with the target, to the static helper.
     */
    override fun onSuccess(p0: Any?) {
        w1.a(target as com.chartboost.sdk.impl.c, p0)
    }

    /**
     * The predicate's answer is whatever the static helper returns for the target id and the
     * markup.
     */
    override fun test(t: Any?): Boolean {
        return UbCache.mmncs3(target as UbId, t as AdMarkup)
    }
}
