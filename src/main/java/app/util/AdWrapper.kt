/*
 * Combines a kotlinx.serialization encoder base class with a companion object of static helpers.
 * The abstract class sends every primitive encode call to encodeValue, which throws by default. A
 * subclass must supply encodeInline, encodeSerializableValue and encodeElementIndex, and override
 * encodeValue for the types it accepts. Every *Element method records the element index first and
 * then delegates to the matching value method. The companion groups separate helpers: argument
 * checks and errors for expression functions, text style and size conversion with display metrics,
 * ad format size tables, an undispatched coroutine start, layout observer tracking keyed by
 * activity hash code, a component dependency cycle check, supplier memoization and exception
 * parameters for logging.
 */
package app.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.DisplayMetrics
import android.util.Pair
import android.webkit.WebView

import com.amazon.device.ads.AdType
import com.amazon.device.ads.DtbDeviceDataRetriever
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.renleria.framework.ActivityBase
import com.renleria.puzzle.bean.JigsawBean
import com.renleria.puzzle.data.db.entity.JigsawAttr
import com.renleria.puzzle.data.model.CollectionDetail
import com.renleria.puzzle.data.model.JigsawDetail
import com.moloco.sdk.internal.ortb.model.aw3hbw6_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.zy4yi
import com.safedk.android.utils.Logger
import com.yandex.div.core.view2.Div2View

import ads.ApsAdFormat
import analytics.EventLifecycle
import analytics.EventLogger
import components.ComponentNode
import components.ComponentSpec
import components.CycleException
import components.DependencyKey
import config.AppConfig
import coroutine.ScopedCoroutine
import crashguard.CrashGuard
import app.jigsaw.mapper.CollectionItem
import app.jigsaw.mapper.DetailSource
import div.DivFontWeight
import div.DivSizeUnit
import div.DivTextStyle
import div.DivValueEnum
import errors.ErrorInfo
import evaluation.ExpressionUtils
import expression.ExpressionResolver
import fab.FabListener
import facade.DivViewFacade
import fonts.TypefaceProvider
import jobs.CompletedExceptionally
import jobs.JobStates
import markup.Segment
import observer.LayoutObserver
import plugins.RequestPlugins
import prefs.UserStats
import request.RequestBuilder
import sizes.dpToPx
import sizes.resolveFontWeight
import sizes.spToPx
import sizes.toPixelsFromSize
import supplier.CachingSupplier
import supplier.SerializableCachingSupplier
import supplier.ValueSupplier
import text.TextStyle
import app.firestore.AppContextHolder
import typeinfo.TypeInfo
import types.ValueType
import values.ColorValue
import values.UrlValue
import views.ViewUtils

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Encoder

import org.json.JSONArray
import org.json.JSONObject

import java.io.PrintWriter
import java.io.Serializable
import java.io.StringWriter
import java.lang.reflect.Type
import java.math.BigDecimal
import java.net.MalformedURLException
import java.net.URL
import java.util.Arrays
import java.util.Locale

/**
 * Acts as its own CompositeEncoder: beginStructure returns this and endStructure does nothing, so
 * nested structures and collections write through the same instance with no begin or end markers.
 * Encoding a class therefore produces a flat run of encodeElementIndex and encodeValue calls.
 */
abstract class AdWrapper() : Encoder, CompositeEncoder, FabListener {
    /**
     * encodeInlineElement calls this with the child element's descriptor, not the parent's, so the
     * returned encoder is built for the inline value's own type.
     */
    abstract override fun encodeInline(descriptor: SerialDescriptor): Encoder

    abstract override fun <T> encodeSerializableValue(serializer: SerializationStrategy<T>, value: T)

    /**
     * Every *Element method here calls this before writing the value, so a subclass can emit a key
     * or position for the element at that point.
     */
    abstract fun encodeElementIndex(descriptor: SerialDescriptor, index: Int)

    /**
     * Empty default for the FabListener callback, so subclasses need to override it only when they
     * react to a button click.
     */
    open fun onButtonClick(button: FloatingActionButton) {
    }

    /**
     * Collections take the same path as any other structure, so a list is encoded by this same
     * instance and its size is not written here.
     */
    open fun beginCollection(descriptor: SerialDescriptor): CompositeEncoder {
        return this.beginStructure(descriptor)
    }

    override fun beginStructure(descriptor: SerialDescriptor): CompositeEncoder {
        return this
    }

    /**
     * Each primitive encoder passes its boxed value to encodeValue, so overriding encodeValue
     * alone is enough to accept every primitive type.
     */
    public override fun encodeBoolean(value: Boolean) {
        encodeValue(value)
    }

    override fun encodeBooleanElement(descriptor: SerialDescriptor, index: Int, value: Boolean) {
        encodeElementIndex(descriptor, index)
        encodeBoolean(value)
    }

    public override fun encodeByte(value: Byte) {
        encodeValue(value)
    }

    public override fun encodeChar(value: Char) {
        encodeValue(value)
    }

    public override fun encodeDouble(value: Double) {
        encodeValue(value)
    }

    /**
     * Writes the index and then the value through the given serializer, with no null handling of
     * its own, unlike encodeNullableSerializableElement.
     */
    open fun encodeElement(
        descriptor: SerialDescriptor,
        index: Int,
        serializer: KSerializer<Any?>,
        value: Any?
    ) {
        encodeElementIndex(descriptor, index)
        encodeSerializableValue(serializer, value)
    }

    /**
     * Enums are written as their ordinal boxed as an Integer, not as their name, so reordering the
     * enum constants changes the encoded output.
     */
    public override fun encodeEnum(enumDescriptor: SerialDescriptor, index: Int) {
        encodeValue(Integer.valueOf(index))
    }

    public override fun encodeFloat(value: Float) {
        encodeValue(value)
    }

    /**
     * The index is recorded against the parent descriptor, while the inline encoder is built from
     * the descriptor of the element at that index.
     */
    override fun encodeInlineElement(descriptor: SerialDescriptor, index: Int): Encoder {
        encodeElementIndex(descriptor, index)
        return this.encodeInline(descriptor.getElementDescriptor(index))
    }

    public override fun encodeInt(value: Int) {
        encodeValue(value)
    }

    public override fun encodeLong(value: Long) {
        encodeValue(value)
    }

    override fun encodeLongElement(descriptor: SerialDescriptor, index: Int, value: Long) {
        encodeElementIndex(descriptor, index)
        encodeLong(value)
    }

    override fun <T : Any> encodeNullableSerializableElement(
        descriptor: SerialDescriptor,
        index: Int,
        serializer: SerializationStrategy<T>,
        value: T?
    ) {
        // The index is always written first. A nullable serializer receives the value as is,
        // including null. Otherwise a null value is written through encodeNull, and a non-null
        // value goes to the non-nullable serializer.
        encodeElementIndex(descriptor, index)
        if (serializer.descriptor.isNullable) {
            @Suppress("UNCHECKED_CAST")
            encodeSerializableValue(serializer as SerializationStrategy<T?>, value)
        } else if (value == null) {
            encodeNull()
        } else {
            encodeSerializableValue(serializer, value)
        }
    }

    public override fun encodeShort(value: Short) {
        encodeValue(value)
    }

    /**
     * Writes the element index and then the collection size as an Int. The elements themselves are
     * not written by this method.
     */
    open fun encodeSizedElement(
        elementIndex: Int,
        collectionSize: Int,
        descriptor: SerialDescriptor
    ) {
        encodeElementIndex(descriptor, elementIndex)
        encodeInt(collectionSize)
    }

    public override fun encodeString(value: String) {
        encodeValue(value)
    }

    override fun encodeStringElement(descriptor: SerialDescriptor, index: Int, value: String) {
        encodeElementIndex(descriptor, index)
        encodeString(value)
    }

    /**
     * This is the default for every primitive. It throws a SerializationException that names the
     * runtime class of the value and of this encoder. For example, encodeInt on a subclass that
     * does not override this method fails here.
     */
    open fun encodeValue(value: Any) {
        throw SerializationException("Non-serializable " + value::class + " is not supported by " + this::class + " encoder")
    }

    public override fun endStructure(descriptor: SerialDescriptor) {
    }

    /**
     * Returning true means that properties equal to their default values are still written.
     */
    public override fun shouldEncodeElementDefault(descriptor: SerialDescriptor, index: Int): Boolean {
        return true
    }

    open fun flush() {
    }

    companion object {
        /**
         * These mutable fields live on the companion and are exposed to Java callers as plain
         * static fields through JvmField.
         */
        @JvmField
        var enabled: Boolean = false
        @JvmField
        var lastTimestamp: Long = 0
        @JvmField
        var sharedState: BannerAdWrapper? = null

        /**
         * Returns true only when all of these hold: the authority is exactly "download", a "url"
         * query parameter is present, and the facade is a Div2View. A null URI, any other
         * authority, a missing parameter or another facade type gives false.
         */
        @JvmStatic
        fun onKsName(uri: Uri?, divViewFacade: DivViewFacade): Boolean {
            if (uri == null) return false
            val authority = uri.authority
            if (authority == null || "download" != authority) return false
            if (uri.getQueryParameter("url") == null) return false

            return divViewFacade is Div2View
        }

        /**
         * Builds a call signature from the function name and the arguments after the first, and
         * shows the first argument as <array>. For name fn and args [array, 3] the signature is
         * "fn(<array>, 3)". The Nothing return type means control never comes back.
         */
        @JvmStatic
        fun throwInvalidArgs(
            functionName: String,
            message: String,
            args: List<Any?>
        ): Nothing {
            val signature = args.subList(1, args.size).joinToString(
                prefix = "$functionName(<array>, ",
                postfix = ")",
                transform = { it.toString() })
            ExpressionUtils.throwEvaluationError(signature, message, null)
        }

        /**
         * Maps the runtime value to an expression type name for the message. Int, Double and
         * BigDecimal all read as Number, JSONObject as Dict and JSONArray as Array. Anything else
         * uses its simple class name; for example, a String gives "got String.".
         */
        @JvmStatic
        fun throwTypeMismatch(
            functionName: String,
            args: List<Any?>,
            expectedType: ValueType,
            value: Any
        ): Nothing {
            val typeName = when (value) {
                is Int, is Double, is BigDecimal -> "Number"
                is JSONObject -> "Dict"
                is JSONArray -> "Array"
                else -> value.javaClass.simpleName
            }

            throwInvalidArgs(
                functionName,
                "Incorrect value type: expected " + expectedType.typeName + ", got " + typeName + ".",
                args
            )
        }

        @JvmStatic
        fun unwrapValue(obj: DivValueEnum): String {
            return obj.value
        }

        /**
         * Evaluates each expression field of the style against the resolver and packs the results
         * into a TextStyle. A missing offset axis becomes 0f. If the provider has no typeface for
         * the resolved weight, Typeface.DEFAULT is used.
         */
        @JvmStatic
        fun DivTextStyle.toTextStyle(
            metrics: DisplayMetrics,
            typefaceProvider: TypefaceProvider,
            resolver: ExpressionResolver
        ): TextStyle {
            // The evaluated size is truncated to a Long before unit conversion, so a fractional
            // size loses its fraction.
            val sizeValue = (this.size.evaluate(resolver) as Number).toLong()
            val units = this.sizeUnit.evaluate(resolver) as DivSizeUnit

            // Chooses the conversion by unit ordinal: 0 goes through dpToPx, 1 through spToPx and
            // 2 is left unchanged. For example, size 12 with unit ordinal 2 gives a font size of
            // 12f.
            val sizeInUnits: Number = when (units.ordinal) {
                0 -> sizeValue.dpToPx(metrics)
                1 -> sizeValue.spToPx(metrics)
                2 -> sizeValue
                else -> throw NoWhenBranchMatchedException()
            }
            val fontSize = sizeInUnits.toFloat()

            val fontFamily = this.fontWeight.evaluate(resolver) as DivFontWeight

            // May be null when the style has no numeric weight. The named weight and this optional
            // number are passed together to resolveFontWeight.
            val fontWeightValue = this.fontWeightValue?.evaluate(resolver) as Long?

            val fontWeight = fontFamily.resolveFontWeight(fontWeightValue)

            val typeface =
                typefaceProvider.getTypefaceFor(fontWeight) ?: Typeface.DEFAULT

            val offsetX =
                this.offset?.x?.toPixelsFromSize(metrics, resolver)
                    ?: 0f

            val offsetY =
                this.offset?.y?.toPixelsFromSize(metrics, resolver)
                    ?: 0f

            val color = (this.color.evaluate(resolver) as Number).toInt()
            return TextStyle(
                fontSize,
                typeface,
                offsetX,
                offsetY,
                color,
            )
        }

        @JvmStatic
        fun toPx(value: Long, unit: DivSizeUnit, metrics: DisplayMetrics): Int {
            // Uses the same unit mapping as toTextStyle but returns an Int. Only the unconverted
            // case needs explicit clamping.
            return when (unit.ordinal) {
                0 -> value.dpToPx(metrics)
                1 -> value.spToPx(metrics)
                2 -> {
                    // clamps the raw value to the Int range
                    val high = value shr 31
                    // value shr 31 is 0 or -1 only when the Long fits in an Int. For example,
                    // 3_000_000_000 shifts to 1 and returns Int.MAX_VALUE, while -5 shifts to -1
                    // and converts directly to -5.
                    if (high != 0L && high != -1L) {
                        if (value > 0L) Int.MAX_VALUE else Int.MIN_VALUE
                    } else {
                        value.toInt()
                    }
                }
                else -> throw NoWhenBranchMatchedException()
            }
        }

        @JvmStatic
        fun wrapWithViewport(toHtml: String): String {
            // Prepends a viewport tag to the given HTML that fixes the width to the device and
            // disables zoom. It also adds a style that removes body margin and padding and hides
            // overflow.
            return "\n    <meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> \n    <style> body { margin:0; padding:0; overflow:hidden; } </style>\n" +
                toHtml
        }

        /**
         * Formats with Locale.US so the decimal separator is always a dot. Alpha is scaled to the
         * range 0 to 1 with three decimals; for example, 0x80FF0000 gives rgba(255,0,0,0.502).
         */
        @JvmStatic
        fun toRgbaString(argb: Int): String {
            val r = Color.red(argb)
            val g = Color.green(argb)
            val b = Color.blue(argb)
            val a = Color.alpha(argb) / 255.0
            return String.format(Locale.US, "rgba(%d,%d,%d,%.3f)", r, g, b, a)
        }

        /**
         * Returns the url only when both java.net.URL and UrlValue accept it. Null input returns
         * null at once.
         */
        @JvmStatic
        fun validateUrl(url: String?): String? {
            if (url == null) return null
            return runCatching {
                try {
                    URL(url)
                } catch (e: MalformedURLException) {
                    // This rethrow stays inside runCatching, so a malformed URL still ends as null
                    // and does not reach the caller.
                    throw IllegalArgumentException("Invalid url $url")
                }
                UrlValue(url)
            }.getOrNull()?.value
        }

        @JvmStatic
        fun toColorOrNull(text: String?): ColorValue? {
            // A null input or any exception from parsing gives null instead of throwing.
            if (text == null) return null
            return runCatching {
                ColorValue(ExpressionUtils.parseColor(text))
            }.getOrNull()
        }

        @JvmStatic
        fun getArrayItem(functionName: String, args: List<Any?>): Any {
            // args[0] must be a JSONArray and args[1] a Long index. The bound check runs first, so
            // an index at or past the length raises an expression error carrying the function's
            // signature.
            checkIndexBounds(functionName, args)
            val array = args[0] as JSONArray
            return array.get((args[1] as Long).toInt())
        }

        @JvmStatic
        fun getArrayItemOrNull(functionName: String, args: List<Any?>): Any? {
            // Performs the same lookup as getArrayItem, but any failure inside the block gives
            // null instead of an exception, including bound errors and cast failures.
            return runCatching {
                checkIndexBounds(functionName, args)
                val array = args[0] as JSONArray
                array.get((args[1] as Long).toInt())
            }.getOrNull()
        }

        @JvmStatic
        fun checkIndexBounds(functionName: String, args: List<Any?>) {
            val length = (args[0] as JSONArray).length()
            val index = args[1] as Long
            // Compares the Long index with the array length. For example, index 3 on a
            // three-element array fails with "Requested index (3) out of bounds array size (3).".
            if (index >= length) {
                throwInvalidArgs(
                    functionName,
                    "Requested index (" + index + ") out of bounds array size (" + length + ").",
                    args
                )
            }
        }

        @JvmStatic
        fun WebView.loadHtmlData(data: String) {
            // Loads the markup with a fixed https base URL, so relative references inside the page
            // resolve against that origin. The history URL is null.
            loadDataWithBaseURL(
                "https://appassets.androidplatform.net",
                data,
                "text/html",
                "utf-8",
                null
            )
        }

        @JvmStatic
        fun getHeight(format: ApsAdFormat?): Int {
            try {
                // format!! throws a NullPointerException for a null format. That exception is a
                // RuntimeException, so it is logged below and the method falls through to 9999.
                val ordinal = format!!.ordinal
                if (ordinal == 0) {
                    return 50
                }
                if (ordinal == 1) {
                    return 250
                }
                if (ordinal == 2) {
                    return 90
                }
                if (ordinal == 3) {
                    // Ordinal 3 depends on tablet detection and gives 90 on tablets and 50
                    // otherwise. Ordinal 4, or any ordinal not listed here, falls through to 9999
                    // without logging.
                    return if (DtbDeviceDataRetriever.isTablet()) 90 else 50
                }
                if (ordinal == 5) {
                    return 480
                }
            } catch (e: RuntimeException) {
                AdsLogger.log(1, 1, "Error on getting height from ApsAdFormat", e)
            }
            return 9999
        }

        @JvmStatic
        fun getWidth(format: ApsAdFormat?): Int {
            try {
                // Widths pair with getHeight by ordinal: 0 gives 320x50, 1 gives 300x250, 2 gives
                // 728x90, 3 gives 728 or 320 depending on tablet detection, and 5 gives 320x480.
                // The 9999 fallback and the logging are the same as in getHeight.
                val ordinal = format!!.ordinal
                if (ordinal == 0) {
                    return 320
                }
                if (ordinal == 1) {
                    return 300
                }
                if (ordinal == 2) {
                    return 728
                }
                if (ordinal == 3) {
                    return if (DtbDeviceDataRetriever.isTablet()) 728 else 320
                }
                if (ordinal == 5) {
                    return 320
                }
            } catch (e: RuntimeException) {
                AdsLogger.log(1, 1, "Error on getting width dimension from ApsAdFormat", e)
            }
            return 9999
        }

        @JvmStatic
        fun getAdFormat(height: Int, width: Int, adType: AdType?): ApsAdFormat? {
            // Takes height before width. For example, getAdFormat(250, 300, DISPLAY) gives MREC,
            // while the swapped getAdFormat(300, 250, DISPLAY) matches nothing and returns null.
            if (adType != null) {
                try {
                    // DISPLAY matches only three exact size pairs; any other size falls out of the
                    // when and returns null. INTERSTITIAL and VIDEO give INTERSTITIAL whatever the
                    // size, and any other type gives null.
                    when (adType) {
                        AdType.DISPLAY -> {
                            if (height == 50 && width == 320) {
                                return ApsAdFormat.BANNER
                            }
                            if (height == 250 && width == 300) {
                                return ApsAdFormat.MREC
                            }
                            if (height == 90 && width == 728) {
                                return ApsAdFormat.LEADERBOARD
                            }
                        }
                        AdType.INTERSTITIAL, AdType.VIDEO -> return ApsAdFormat.INTERSTITIAL
                        else -> {
                        }
                    }
                } catch (e: RuntimeException) {
                    AdsLogger.log(1, 1, "Error on getting AdFormat", e)
                }
            }
            return null
        }

        /**
         * Runs [block] right away; returns the suspension marker while the block or the
         * coroutine's completion is still pending, otherwise the final result.
         */
        @JvmStatic
        fun runUndispatched(
            coroutine: ScopedCoroutine,
            receiver: ScopedCoroutine,
            block: Function2<Any?, Any?, Any?>
        ): Any? {
            val result: Any? = try {
                block.invoke(receiver, coroutine)
            } catch (e: Throwable) {
                // An exception from the block becomes an exceptional result instead of propagating
                // at once. It is thrown to the caller only if the coroutine then completes
                // immediately with that failure.
                CompletedExceptionally(e, false)
            }
            var outcome: Any? = COROUTINE_SUSPENDED
            if (result !== outcome) {
                // COMPLETING_WAITING means completion is still waiting on other work. In that case
                // the suspension marker is returned, and the result arrives later through the
                // coroutine.
                val state = coroutine.makeCompletingOnce(result)
                if (state !== JobStates.COMPLETING_WAITING) {
                    if (state is CompletedExceptionally) {
                        throw state.cause
                    }
                    // Turns the final job state into the plain value that is returned to the
                    // caller.
                    outcome = JobStates.unboxState(state)
                }
            }
            return outcome
        }

        @JvmStatic
        fun stopTracking(activity: Activity) {
            // Observers are keyed by the activity's hashCode in the shared LayoutObserver map, so
            // startTracking and this method must receive the same activity instance to reach the
            // same entry.
            val hashCode = activity.hashCode()
            var observers: HashMap<Int, LayoutObserver>? = null
            if (!CrashGuard.isDisabled(LayoutObserver::class.java)) {
                try {
                    observers = LayoutObserver.observers
                } catch (e: Throwable) {
                    CrashGuard.handle(LayoutObserver::class.java, e)
                }
            }
            // Removing the entry before detaching means a later startTracking for the activity
            // builds a new observer.
            val observer = observers!!.remove(hashCode)
            if (observer != null && !CrashGuard.isDisabled(LayoutObserver::class.java)) {
                try {
                    if (!CrashGuard.isDisabled(observer)) {
                        try {
                            // getAndSet(false) lets the listener removal happen at most once, even
                            // when stopTracking runs twice.
                            if (observer.isTracking.getAndSet(false)) {
                                val view = ViewUtils.getRootView(observer.activityRef.get() as Activity?)
                                if (view != null) {
                                    val viewTreeObserver = view.viewTreeObserver
                                    // A ViewTreeObserver that is no longer alive rejects listener
                                    // changes, so it is skipped.
                                    if (viewTreeObserver.isAlive) {
                                        viewTreeObserver.removeOnGlobalLayoutListener(observer)
                                    }
                                }
                            }
                        } catch (e: Throwable) {
                            // Errors from this observer are reported through CrashGuard.handle and
                            // are not rethrown.
                            CrashGuard.handle(observer, e)
                        }
                    }
                } catch (e: Throwable) {
                    CrashGuard.handle(LayoutObserver::class.java, e)
                }
            }
        }

        @JvmStatic
        fun startTracking(activity: Activity) {
            val hashCode = activity.hashCode()
            var observers: HashMap<Int, LayoutObserver>? = null
            if (!CrashGuard.isDisabled(LayoutObserver::class.java)) {
                try {
                    observers = LayoutObserver.observers
                } catch (e: Throwable) {
                    CrashGuard.handle(LayoutObserver::class.java, e)
                }
            }
            val map = observers!!
            // Reuses the observer stored for this activity, or creates and stores a new one, so
            // repeated calls share one instance.
            var observer = map[hashCode]
            if (observer == null) {
                observer = LayoutObserver(activity)
                map[hashCode] = observer
            }
            if (!CrashGuard.isDisabled(LayoutObserver::class.java)) {
                try {
                    if (!CrashGuard.isDisabled(observer)) {
                        try {
                            // getAndSet(true) prevents the same listener from being added twice
                            // when startTracking is called again for the same activity.
                            if (!observer.isTracking.getAndSet(true)) {
                                val view = ViewUtils.getRootView(observer.activityRef.get() as Activity?)
                                if (view != null) {
                                    val viewTreeObserver = view.viewTreeObserver
                                    if (viewTreeObserver.isAlive) {
                                        viewTreeObserver.addOnGlobalLayoutListener(observer)
                                        // process() runs once right after registration, so the
                                        // current layout is handled without waiting for the next
                                        // global layout pass.
                                        observer.process()
                                    }
                                }
                            }
                        } catch (e: Throwable) {
                            CrashGuard.handle(observer, e)
                        }
                    }
                } catch (e: Throwable) {
                    CrashGuard.handle(LayoutObserver::class.java, e)
                }
            }
        }

        @JvmStatic
        fun trimmedSubstring(start: Int, end: Int, text: String): String {
            // Follows String.substring, with start inclusive and end exclusive. Trimming happens
            // after the cut.
            return text.substring(start, end).trim()
        }

        @JvmStatic
        fun addTrimmedSegment(parts: Lazy<ArrayList<Segment>>, text: String, start: Int, end: Int, tag: String) {
            val part = trimmedSubstring(start, end, text)
            // Parts that are empty after trimming are dropped, so the lazy list is created only
            // when the first non-blank part arrives. For example, text "a  b" with start 1 and end
            // 3 is all spaces and adds nothing.
            if (part.length == 0) {
                return
            }
            parts.value.add(Segment(part, tag))
        }

        @JvmStatic
        fun aw3hbw6_2.toRendererModel(): zy4yi {
            // Copies seven fields of the receiver into the zy4yi constructor by position, so the
            // argument order must match that constructor's parameter order.
            return zy4yi(this.tdp0, this.mmncs3, this.p2mn0ns, this.tupbc, this.idq2, this.ic2ljr4, this.pv8608c)
        }

        @JvmStatic
        fun checkStderr() {
            System.err.javaClass
        }

        @JvmStatic
        fun reportError(e: Throwable) {
            System.err.javaClass
        }

        /**
         * Links every component to the components providing its direct dependencies, then
         * repeatedly removes nodes nobody depends on; whatever remains is part of a cycle.
         */
        @JvmStatic
        fun detectCycles(components: ArrayList<ComponentSpec>) {
            val nodesByKey = HashMap<DependencyKey, HashSet<ComponentNode>>(components.size)
            var processed = 0
            for (component in components) {
                val node = ComponentNode(component)
                for (providedType in component.providedTypes) {
                    // Type 0 marks a component that provides a single value, and its key has the
                    // set flag false. A second provider for that key is rejected. Every other type
                    // uses the set key, where several components may contribute.
                    val isValue = component.type == 0
                    val key = DependencyKey(providedType, !isValue)
                    if (!nodesByKey.containsKey(key)) {
                        nodesByKey[key] = HashSet()
                    }
                    val nodes = nodesByKey[key]!!
                    if (!nodes.isEmpty() && isValue) {
                        throw IllegalArgumentException("Multiple components provide $providedType.")
                    }
                    nodes.add(node)
                }
            }
            for (nodes in nodesByKey.values) {
                for (node in nodes) {
                    for (dependency in node.component.dependencies) {
                        // Only injection kind 0 creates an edge. Dependency type 2 looks up the
                        // set key, any other type looks up the single-provider key, and a
                        // dependency with no provider is skipped.
                        if (dependency.injection == 0) {
                            val isSet = dependency.type == 2
                            val providers = nodesByKey[DependencyKey(dependency.serviceType, isSet)] ?: continue
                            for (provider in providers) {
                                node.dependencies.add(provider)
                                provider.dependents.add(node)
                            }
                        }
                    }
                }
            }
            val allNodes = HashSet<ComponentNode>()
            for (nodes in nodesByKey.values) {
                allNodes.addAll(nodes)
            }
            val roots = HashSet<ComponentNode>()
            for (node in allNodes) {
                if (node.dependents.isEmpty()) {
                    roots.add(node)
                }
            }
            // Each loop removes one node that has no dependents and counts it. Detaching that node
            // from its dependencies can leave them without dependents, which makes them new roots.
            while (!roots.isEmpty()) {
                val node = roots.iterator().next()
                roots.remove(node)
                processed++
                for (dependency in node.dependencies) {
                    dependency.dependents.remove(node)
                    if (dependency.dependents.isEmpty()) {
                        roots.add(dependency)
                    }
                }
            }
            // If every component was removed, the graph has no cycle. For example, A needing B
            // gives roots {A}; removing A frees B, so the count reaches 2.
            if (processed == components.size) {
                return
            }
            val cycle = ArrayList<ComponentSpec>()
            for (node in allNodes) {
                // Nodes that still have both dependents and dependencies are reported. If A needs
                // B and B needs A, neither is ever a root, so both appear in the message.
                if (!node.dependents.isEmpty() && !node.dependencies.isEmpty()) {
                    cycle.add(node.component)
                }
            }
            throw CycleException("Dependency cycle detected: " + Arrays.toString(cycle.toArray()))
        }

        @JvmStatic
        fun memoize(delegate: ValueSupplier): ValueSupplier {
            // A delegate that already caches is returned unchanged, so memoizing twice adds no
            // extra layer.
            if (delegate !is CachingSupplier && delegate !is SerializableCachingSupplier) {
                val supplier: ValueSupplier
                // A Serializable delegate is wrapped in SerializableCachingSupplier. Any other
                // delegate gets a CachingSupplier whose delegate is set after it is constructed.
                if (delegate is Serializable) {
                    supplier = SerializableCachingSupplier(delegate)
                } else {
                    val caching = CachingSupplier()
                    supplier = caching
                    caching.delegate = delegate
                }
                return supplier
            }
            return delegate
        }

        @JvmStatic
        fun openStorePage() {
            try {
                val current: ActivityBase? = AppContextHolder.currentActivity
                var base: ActivityBase? = null
                if (current != null) {
                    // The intent starts only from an activity that is neither finishing nor
                    // destroyed. With no usable activity, nothing happens.
                    base = if (current.isFinishing || current.isDestroyed) null else current
                }
                if (base != null) {
                    // Opens the store listing for the configured package name with a VIEW intent.
                    // Any exception, including one from startActivity, is caught and ignored.
                    startActivitySafely(
                        base,
                        Intent(
                            "android.intent.action.VIEW",
                            Uri.parse("https://play.google.com/store/apps/details?id=" + AppConfig.get().packageName)
                        )
                    )
                }
            } catch (e: Throwable) {
            }
        }

        @JvmStatic
        fun toLogParams(e: Exception, error: ErrorInfo?): Array<Any?> {
            // Collects the exception name and message, then the printed stack trace when
            // non-empty, and the error code when an ErrorInfo is given.
            val list = ArrayList<Pair<String, Any?>>(3)
            list.add(Pair("exception_name", e.javaClass.simpleName))
            list.add(Pair("description", e.message))
            val writer = StringWriter()
            e.printStackTrace(PrintWriter(writer))
            val stackTrace = writer.buffer.toString()
            if (!TextUtils.isEmpty(stackTrace)) {
                // The stack trace is passed to this helper under the key "stack_trace" together
                // with the list.
                com.mbridge.msdk.advanced.signal.tdp0_2.z6eag("stack_trace", stackTrace, list)
            }
            if (error != null) {
                list.add(Pair("error_code", error.code))
            }
            // flattened as key, value, key, value, ...
            val params = arrayOfNulls<Any>(list.size * 2)
            // Keys go to even indices and values to odd indices. For example, three pairs become
            // an array of six entries: key0, value0, key1, value1, key2, value2.
            var valueIndex = 1
            var keyIndex = 0
            for (index in 0 until list.size) {
                val pair = list[index]
                params[keyIndex] = pair.first
                params[valueIndex] = pair.second
                keyIndex += 2
                valueIndex += 2
            }
            return params
        }

        @JvmStatic
        fun typeInfoOf(
            reifiedType: Type,
            kClass: kotlin.jvm.internal.aw3hbw6_2,
            kType: kotlin.jvm.internal.lwueb_2?
        ): TypeInfo {
            // Bundles the reflected type, the class and the optional Kotlin type into a TypeInfo,
            // with no conversion.
            return TypeInfo(reifiedType, kClass, kType)
        }

        @JvmStatic
        fun RequestBuilder.configureRequest(value: Long) {
            // Passes this builder, together with a value built from the given Long and the
            // constant 1, to RequestPlugins.configure.
            RequestPlugins.configure(this, com.moloco.sdk.acm.http.v1e2ps(value, 1))
        }

        @JvmStatic
        fun startActivitySafely(context: Context, intent: Intent?) {
            // The call is logged before the null check, so a null intent is still logged but
            // nothing is started.
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
            if (intent == null) {
                return
            }
            // Exceptions from startActivity are not caught here; openStorePage wraps its own call
            // in a try block.
            context.startActivity(intent)
        }
    }
}
