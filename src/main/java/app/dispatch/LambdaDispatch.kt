/*
 * Bundles many unrelated one-argument callbacks into one callable object: each instance stores a
 * captured target and a case number, and invoke picks the branch for that number. Each branch
 * casts both the argument and the target to the types it expects, so a caseId paired with the
 * wrong target fails with ClassCastException at its first cast. The branches format bytes,
 * describe or build serial descriptors, configure request retries, forward ad-rendering events,
 * wrap socket timeouts, query stored JSON, and set properties on Div widgets and drawables.
 * Branches that compute something return it directly; the rest fall through to return Unit, and
 * any caseId not matched by 0 to 28 reaches the ellipsis setter.
 */
package app.dispatch

import android.graphics.Bitmap
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope

import app.binding.CompositeLogId
import app.binding.DivBindingInfo
import app.board.hideKeyboard
import app.board.stringSerializer
import app.coroutine.TimerJob
import app.db.DbConnection
import app.db.insert.CollectionAttrDao
import app.drawable.AsyncImageDrawable
import app.errors.ErrorCollectorRegistry
import app.errors.ObserverSubscription
import app.ext.SdkExtensions
import app.http.plugins.RetryConfig
import app.http.plugins.TimeoutConfig
import app.http.request.RequestData
import app.model2.Orientation
import app.network.SocketTimeoutWithCause
import app.range.FloatRange
import app.serialization.DescriptorBuilder
import app.serialization.EmptyBuilderAction
import app.serialization.SerialDescriptorImpl
import app.serialization.SerialKinds
import app.serialization.build.DescriptorFactory
import app.serialization.builtins.AnnotatedCodec
import app.serialization.builtins.StringCodec
import app.serialization.builtins.TripleCodec
import app.serialization.polymorphic.PolymorphicCodec
import app.tags.DataTag
import app.values.ValueEntry
import app.widgets.ClippingView
import app.widgets.PagerTouchInterceptor

import com.facebook.internal.lzm4jnd0_2
import com.google.android.gms.internal.ads.roux_2
import com.google.android.gms.internal.ads.u3inm_2
import com.google.android.gms.internal.ads.xl3txsuq_2
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.r
import com.yandex.div.core.view2.divs.widgets.DivGridLayout
import com.yandex.div.core.view2.divs.widgets.DivInputView
import com.yandex.div.core.view2.divs.widgets.DivLinearLayout
import com.yandex.div.core.view2.divs.widgets.DivPagerView
import com.yandex.div.core.view2.divs.widgets.DivStateLayout
import com.yandex.div.core.view2.divs.widgets.DivWrapLayout
import com.yandex.div.internal.widget.DivViewGroup
import com.yandex.div.internal.widget.EllipsizedTextView

import java.net.SocketTimeoutException

import kotlin.collections.c9w7d_2
import kotlin.jvm.internal.x6qrs_2

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

// A single function object whose behaviour is chosen by [caseId]; [target] is the captured value.
class LambdaDispatch(
    @JvmField val target: Any?,
    @JvmField val caseId: Int,
) : (Any?) -> Any? {

    /**
     * The middle argument is discarded, and target comes last here while the primary constructor
     * takes it first.
     */
    constructor(caseId: Int, ignored: Any?, target: Any?) : this(target, caseId)

    /**
     * The roux_2 argument is discarded; the view group becomes the target.
     */
    constructor(group: DivViewGroup, ignored: roux_2, caseId: Int) : this(group, caseId)

    /**
     * Only the branch matching caseId runs; no other state is shared between calls.
     */
    override fun invoke(arg: Any?): Any? {
        when (caseId) {
            0 -> {
                // The argument is narrowed to a byte, so out-of-range values wrap, for example 300
                // becomes 44.
                val tmp=(arg as Number).toByte()
                (target as StringBuilder).append(ByteFormatter.format(tmp))
            }
            1 -> {
                // The argument is an element index into both parallel arrays; an index past their
                // end throws.
                val tmp=(arg as Number).toInt()
                val descriptor=target as SerialDescriptorImpl
                // Returns a "name: text" string for one element.
                return "${descriptor.elementNames[tmp]}: ${descriptor.elementDescriptors[tmp].dt22njyh()}"
            }
            2 -> {
                // Adds headers from a value reached through two casts of the target; the last
                // argument passed is null.
                val headers=arg as RequestHeaders
                SdkExtensions.addHeaders(headers, ((target as com.google.android.material.internal.ihhvnum_2).u90xy1u as com.moloco.sdk.internal.services.bidtoken.idq2).mmncs3, null)
            }
            3 -> {
                val tmp=arg as DrawScope
                target as ImageBitmap
                run {
                    // The tiling trace for a 100x50 image on a 250x120 canvas is x at 0, 100, 200
                    // and y at 0, 50, 100, which gives nine draws; tiles along the right and
                    // bottom edges extend past the canvas.
                    val imageWidth=target.width
                    val imageHeight=target.height
                    val canvasWidth=tmp.size.width
                    val canvasHeight=tmp.size.height
                    // tile the image over the whole canvas
                    var x=0f;while(x<canvasWidth){var y=0f
                        while(y<canvasHeight){tmp.drawImage(target,Offset(x,y));y+=imageHeight}
                        x+=imageWidth
                    }
                }
            }
            4 -> {
                (arg as RetryConfig).apply {
                    // Cases 4 and 5 set the same retry limits and delay and differ only in the
                    // retryIf argument and in the target and number used to build modifyRequest.
                    maxRetries=10
                    retryIf(true, com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.ic2ljr4_2.tuoj)
                    retryOnException(10, true)
                    exponentialDelay(10)
                    modifyRequest=com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.ic2ljr4_2(target as com.google.firebase.messaging.gqptn, 2)
                }
            }
            5 -> {
                (arg as RetryConfig).apply {
                    maxRetries=10
                    retryIf(true, com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.ic2ljr4_2.u90xy1u)
                    retryOnException(10, true)
                    exponentialDelay(10)
                    modifyRequest=com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.ic2ljr4_2(target as CollectionAttrDao, 3)
                }
            }
            6 -> {
                val tmp=arg as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.tupbc_2
                target as r
                // If no show listener is set, the error is dropped.
                target.adShowListener?.ic2ljr4(SdkExtensions.toShowError(tmp))
            }
            7 -> {
                val wrappedList=arg as List<*>
                // Returns the converted result of the list instead of Unit.
                return com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.xpk7oy_2.tdp0(wrappedList,target as com.moloco.sdk.common_adapter_internal.tdp0_2)
            }
            8 -> {
                val error=arg as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.ic2ljr4_2
                val renderer=target as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.pv8608c
                renderer.tdp0(com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.ic2ljr4_2(error))
            }
            9 -> {
                val event=arg as Boolean
                target as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.dt22njyh
                run {
                    val renderer=target.l1dvlfh
                    if (event) {
                        // The unsigned comparison passes for any nonzero value, and the mask
                        // widens without sign extension, so -1 is passed on as 4294967295.
                        if (Integer.compareUnsigned(renderer.oumyh4nn, 0) > 0) {
                            renderer.tdp0(renderer.oumyh4nn.toLong() and 0xFFFFFFFFL)
                        }
                    } else {
                        // A false event cancels the timer, if one is stored.
                        MolocoLogger.info("LinearGoNextActionImpl", "Canceling timer")
                        (renderer.ao9l as TimerJob?)?.cancel(null)
                    }
                }
            }
            10 -> {
                // Returns the original throwable unchanged, including null, unless its innermost
                // cause is a socket timeout.
                var cause=arg as Throwable?
                // unwrap to the innermost cause
                var rootCause: Throwable?=null
                if (cause!=null) {
                    var current: Throwable?=cause
                    // Follows the cause chain to its end, so for A caused by B caused by a
                    // SocketTimeoutException the root is the timeout.
                    while (current?.cause!=null) current=current.cause
                    rootCause=current
                }
                // Only a timeout at the root of the chain triggers the rewrap; a timeout in the
                // middle of the chain does not.
                if (rootCause is SocketTimeoutException) {
                    val request=target as RequestData
                    val builder=StringBuilder("Socket timeout has expired [url=").append(request.url).append(", socket_timeout=")
                    // When no timeout capability is present, the message reads "unknown" instead
                    // of a number.
                    val timeout=request.timeoutCapability() as TimeoutConfig?
                    val socketTimeout: Any=timeout?.socketTimeoutMillis ?: "unknown"
                    // The new exception keeps the outermost throwable as its cause, not the root.
                    cause=SocketTimeoutWithCause(androidx.compose.foundation.tdp0_2.aw3hbw6(builder, socketTimeout, "] ms"), cause)
                }
                return cause
            }
            11 -> {
                val error=arg as Throwable?
                if (error!=null) {
                    (target as io.ktor.utils.io.jvm.javaio.ic2ljr4_2).mmncs3.resumeWith(Result.failure(error))
                }
            }
            12 -> {
                val descriptor=arg as DescriptorBuilder
                // Copies the codec's annotations onto the descriptor being built.
                descriptor.annotations=(target as AnnotatedCodec).annotations as c9w7d_2
            }
            13 -> {
                val tmp=(arg as Number).toInt()
                val descriptor=target as PluginGeneratedSerialDescriptor
                // Same "name: text" format as case 1, read through PluginGeneratedSerialDescriptor
                // accessors.
                return "${descriptor.idq2[tmp]}: ${descriptor.tupbc(tmp).dt22njyh()}"
            }
            14 -> {
                val descriptor=arg as DescriptorBuilder
                val triple=target as TripleCodec
                // The call order fixes the element indices: first is 0, second is 1, third is 2.
                DescriptorBuilder.element(descriptor, "first", triple.firstSerializer.descriptor)
                DescriptorBuilder.element(descriptor, "second", triple.secondSerializer.descriptor)
                DescriptorBuilder.element(descriptor, "third", triple.thirdSerializer.descriptor)
            }
            // True installs the shared interceptor; false removes any interceptor.
            15 -> (target as DivPagerView).setOnInterceptTouchEventListener(if (arg as Boolean) PagerTouchInterceptor.instance else null)
            16 -> {
                val binding=arg as DivBindingInfo
                val owner=(target as lzm4jnd0_2).ic2ljr4 as xl3txsuq_2
                (owner.ht8lgn6 as ObserverSubscription?)?.close()
                val tag=binding.tag
                val collector=(owner.oumyh4nn as ErrorCollectorRegistry).getOrCreate(binding.data, tag)
                val observer=owner.ihhvnum as ErrorObserver
                collector.observers.add(observer)
                // The collector is refreshed and the observer called at once with the current
                // errors and warnings, so it does not wait for the next change.
                collector.refresh()
                observer.invoke(collector.errors, collector.warnings)
                owner.ht8lgn6=ObserverSubscription(0, collector, observer)
            }
            17 -> {
                val compositeLogId=arg as CompositeLogId
                // Returns true when the log id's data tag equals the target tag's id.
                return compositeLogId.dataTag==(target as DataTag).id
            }
            18 -> {
                val emptyToken=arg as Map<*, *>
                ((target as u3inm_2).nlj6u as Handler).removeCallbacksAndMessages(emptyToken)
            }
            19 -> {
                val predicate=arg as ValueEntry
                target as FloatRange
                // Returns true when the entry's value lies outside the range.
                return !target.contains(predicate.value)
            }
            20 -> {
                val descriptor=arg as DescriptorBuilder
                stringSerializer(x6qrs_2.tdp0)
                // "type" becomes element 0 and "value" element 1.
                DescriptorBuilder.element(descriptor, "type", StringCodec.descriptor)
                val polymorphic=target as PolymorphicCodec
                // The value descriptor's name embeds the base class's simple name, for example a
                // base class Foo gives "kotlinx.serialization.Polymorphic<Foo>".
                DescriptorBuilder.element(descriptor, "value", DescriptorFactory.build("kotlinx.serialization.Polymorphic<" + polymorphic.baseClass.simpleName + ">", SerialKinds.valueKind, emptyArray<SerialDescriptor>(), EmptyBuilderAction.instance))
                descriptor.annotations=polymorphic.annotations
            }
            21 -> {
                val query=arg as DbConnection
                // ids are embedded as SQL literals, so single quotes are doubled
                val sql="\n    SELECT raw_json_id, raw_json_data\n    FROM raw_json\n    WHERE raw_json_id IN\n "+(target as LinkedHashSet<*>).joinToString("', '", "('", "')") { it.toString().replace("'", "''") }
                // The ids are already in the SQL text, so no bind arguments are passed; the cursor
                // is returned to the caller.
                return query.mDb.rawQuery(sql, arrayOf<String>())
            }
            22 -> {
                val currentView=arg as View
                // Non-state views return true; a state layout returns false and is recorded under
                // its path only when the path is non-null, replacing any view stored under the
                // same path.
                if (currentView !is DivStateLayout) return true
                currentView.path?.let { (target as LinkedHashMap<Any, View>)[it]=currentView }
                return false
            }
            23 -> {
                val value=arg as Bitmap
                target as AsyncImageDrawable
                // The bitmap is stored, the pending source cleared and the drawable marked loaded
                // before invalidateSelf, so the redraw sees the new image.
                target.bitmap=value
                target.pendingSource=null
                target.isLoaded=true
                target.invalidateSelf()
            }
            24 -> {
                val clip=arg as Boolean
                target as ViewGroup
                (target as ClippingView).setNeedClipping(clip)
                val parent=target.parent
                // Turning clipping off also turns it off on a ViewGroup parent, but turning it on
                // leaves the parent unchanged.
                if (!clip&&parent is ViewGroup) {
                    parent.setClipChildren(false)
                }
            }
            25 -> {
                val orientation=arg as Orientation
                (target as DivLinearLayout).orientation=when (orientation) {
                    // Every value other than HORIZONTAL maps to vertical.
                    Orientation.HORIZONTAL -> LinearLayout.HORIZONTAL
                    else -> LinearLayout.VERTICAL
                }
            }
            26 -> {
                val wrapDirection=arg as Orientation
                (target as DivWrapLayout).setWrapDirection(when (wrapDirection) {
                    // Uses the same mapping as case 25, applied to the wrap direction.
                    Orientation.HORIZONTAL -> LinearLayout.HORIZONTAL
                    else -> LinearLayout.VERTICAL
                })
            }
            27 -> {
                val columnCount=(arg as Number).toLong()
                // saturate the long into the int range
                val high=columnCount shr 31
                val clamped=if (high!=0L&&high!=-1L) {
                    if (columnCount>0L) Int.MAX_VALUE else Int.MIN_VALUE
                } else {
                    columnCount.toInt()
                }
                (target as DivGridLayout).setColumnCount(clamped)
            }
            28 -> {
                val enabled=arg as Boolean
                target as DivInputView
                // The keyboard is hidden only when the input is being disabled while it holds
                // focus, and this happens before enabled changes.
                if (!enabled&&target.isFocused) {
                    hideKeyboard(target)
                }
                // Enabling never shows the keyboard; only the enabled flag changes.
                target.enabled=enabled
            }
            else -> {
                (target as EllipsizedTextView).setEllipsis(arg as CharSequence)
            }
        }
        // Every branch that does not return earlier ends here with Unit.
        return Unit
    }
}
