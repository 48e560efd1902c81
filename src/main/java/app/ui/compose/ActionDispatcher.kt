/*
 * Maps an integer kind to one of many unrelated jobs and runs it on an untyped target when invoked
 * as a no-argument function. The jobs include building a download API client, starting looping
 * onboarding animations, and decoding an image stream into a correctly oriented and scaled
 * drawable. Others pick a ripple tier from device memory, snap a wheel list to its centred item,
 * handle press-twice-to-exit, and read small values from Compose state. Each branch casts target
 * to the type it needs, so the caller must pair kind and target correctly. The only state shared
 * between calls is the companion's back-press timestamp.
 */
package app.ui.compose

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.os.SystemClock
import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State
import androidx.exifinterface.media.ExifInterface
import puzzle.api.FileDownloadApi
import app.banner.CategoryViewModel
import paging.state.LibraryRefresh
import jigsaw.loader.GridSize
import com.renleria.puzzle.data.event.JigsawChangeEvent
import app.jigsaw.mapper.ProgressMapper
import com.renleria.puzzle.game.core.PieceItem
import decode.BitmapDecoder
import coil.decode.DecodeResult
import decode.DecodeUtils
import decode.ExceptionCatchingSource
import decode.ExifData
import decode.ExifInputStream
import decode.ExifUtils
import coil.decode.ResourceMetadata
import app.info.AppInfo
import device.RippleQuality
import net.resolver.DnsSource
import guide.GuideStep

import app.guide.PressAnimationJob
import zaltavo.GuideController
import net.landevex.ErrorInterceptor
import net.landevex.RetryInterceptor
import app.loadstate.LoadState
import app.loadstate.LoadStateHolder
import kotlin.math.roundToInt
import network.ApiClient
import okio.buffer
import app.pager.PagerSettings
import app.storage.CommonCategory
import com.renleria.puzzle.R
import app.jigsaw.action.PieceResolver
import app.storage.MmkvPreferences
import coil.size.Scale
import coil.size.Size
import coil.size.pxOrElse
import app.jigsaw.stats.GameStats
import app.puzzle.ui.TipController
import app.jigsaw.select.WheelSnapState
import app.toast.ToastHelper
import app.guide.ui2.GuideController as WheelGuideController
import kotlin.math.abs

/**
 * Runs one of several UI actions on [target], selected by [kind].
 */
class ActionDispatcher(
    @JvmField val target: Any?,
    @JvmField val kind: Int
) : Function0<Any?> {
    /**
     * Returns the chosen branch's value, or Unit for kinds with no branch, for example 2, 3 or 7.
     * A target of the wrong type for its kind fails with ClassCastException at the cast.
     */
    override fun invoke(): Any? {
        return when (kind) {
            // Sets the base URL, adds a retry interceptor ahead of the error interceptor and puts
            // a DNS resolver on the client settings, all before the Retrofit instance is built and
            // creates the FileDownloadApi proxy.
            26 -> {
                val retrofit = ApiClient()
                val host = "https://api.example/"
                if (host.isBlank()) {
                    throw IllegalArgumentException("host can not empty")
                }
                retrofit.baseUrl = host
                val clientConfig = retrofit.settings
                retrofit.addInterceptor(RetryInterceptor(3, 0L))
                clientConfig.dnsResolver = DnsSource()
                retrofit.addInterceptor(ErrorInterceptor())
                retrofit.buildRetrofit().create(FileDownloadApi::class.java)
            }
            25 -> {
                // The onboarding starts only when canShow is false and no picture has been opened
                // yet; otherwise nothing changes and Unit is returned.
                val guide = target as WheelGuideController
                if (!guide.canShow) {
                    val settings = PieceResolver.pieceCache

                    if (GameStats.getPicOpenedCount() <= 0) {
                        if (GameStats.getPicOpenedCount() <= 0) {
                            val step: GuideStep
                            // The stored flag is read as true when it was never written, which
                            // picks the six-step loop; false picks the four-step loop.
                            val shouldHighlightAll = (settings.value as MmkvPreferences).getBoolean("select_wheel_guide", true)
                            if (shouldHighlightAll) {
                                val highlightAll = GuideStep(guide, true, false, 5)
                                val step1 = GuideStep(guide, 0)
                                val highlightOnly = GuideStep(guide, false, false, 4)
                                val step2 = GuideStep(guide, 0)
                                val select = GuideStep(guide, 2)
                                val check = GuideStep(guide, 3)

                                // The last step points back to the first, so the steps form a ring
                                // with no end of its own and the guide animation keeps cycling.
                                highlightAll.next = step1
                                step1.next = highlightOnly
                                highlightOnly.next = step2
                                step2.next = select
                                select.next = check
                                check.next = highlightAll

                                step = highlightAll
                            } else {
                                val select = GuideStep(guide, true, false, 1)
                                val next = GuideStep(guide, 0)
                                val check = GuideStep(guide, 2)
                                val condition = GuideStep(guide, 3)

                                select.next = next
                                next.next = check
                                check.next = condition
                                condition.next = select

                                step = select
                            }
                            // The controller keeps the head of the ring as its job, and resume()
                            // then starts from that step.
                            guide.job = step
                            step.resume()
                        }
                        // Once this point is reached, the guide is shown and the shared first-show
                        // flag is stored as false.
                        guide.visible.value = true
                        CommonCategory.COMMON.putBoolean("home_list_guide_first_show", false)
                    }
                }
                Unit
            }
            // Decodes the source in three passes over one buffered stream: bounds, then optional
            // EXIF, then pixels. The first two passes read through peek(), so nothing is consumed
            // before the final decode.
            24 -> {
                val options = BitmapFactory.Options()
                val decoder = target as BitmapDecoder
                val imageSource = decoder.source
                val okioSource0 = ExceptionCatchingSource(imageSource.source())
                val okioSource1 = okioSource0.buffer()

                // First pass only reads the image bounds and mime type.
                options.inJustDecodeBounds = true
                BitmapFactory.decodeStream(okioSource1.peek().inputStream(), null, options)
                // Rethrows any error that the wrapping source recorded while BitmapFactory read
                // from it; the same check follows each pass.
                okioSource0.exception?.let {
                    throw it
                }

                options.inJustDecodeBounds = false
                val mimeType = options.outMimeType
                // Ordinal 0 never reads EXIF, 1 reads it only for a mime type in the supported
                // set, and 2 always reads it.
                val readExif = when (decoder.exifPolicy.ordinal) {
                    0 -> false
                    1 -> mimeType != null && ExifUtils.supportedMimeTypes.contains(mimeType)
                    2 -> true
                    else -> throw NoWhenBranchMatchedException()
                }
                val decodeResult = if (readExif) {
                    val exifStream = ExifInputStream(okioSource1.peek().inputStream())
                    val exif = ExifInterface(exifStream)

                    val orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)

                    // Mirrored orientations set flipped, and the rotation is applied after the
                    // horizontal flip. For example, FLIP_VERTICAL becomes a flip plus 180 degrees,
                    // and TRANSPOSE becomes a flip plus 270.
                    val flipped = orientation == ExifInterface.ORIENTATION_FLIP_HORIZONTAL ||
                            orientation == ExifInterface.ORIENTATION_TRANSVERSE ||
                            orientation == ExifInterface.ORIENTATION_FLIP_VERTICAL ||
                            orientation == ExifInterface.ORIENTATION_TRANSPOSE

                    val rotationDegrees = when (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                        ExifInterface.ORIENTATION_ROTATE_180, ExifInterface.ORIENTATION_FLIP_VERTICAL -> 180
                        ExifInterface.ORIENTATION_TRANSPOSE, ExifInterface.ORIENTATION_ROTATE_270 -> 270
                        ExifInterface.ORIENTATION_ROTATE_90, ExifInterface.ORIENTATION_TRANSVERSE -> 90
                        else -> 0
                    }

                    ExifData(flipped, rotationDegrees)
                } else {
                    ExifData.NONE
                }

                okioSource0.exception?.let {
                    throw it
                }

                options.inMutable = false
                val imageOptions = decoder.options
                imageOptions.colorSpace?.let { colorSpace ->
                    options.inPreferredColorSpace = colorSpace
                }
                options.inPremultiplied = imageOptions.premultipliedAlpha

                val rotation = decodeResult.rotationDegrees
                var config = imageOptions.config
                val isFlipped = decodeResult.isFlipped

                // A flip or rotation needs a later software redraw through Canvas, so a missing or
                // HARDWARE config is replaced with ARGB_8888.
                if ((isFlipped || rotation > 0) && (config == null || config == Bitmap.Config.HARDWARE)) {
                    config = Bitmap.Config.ARGB_8888
                }
                // RGB_565 has no alpha channel, so it is chosen only for JPEG, which stores none,
                // and only when the options allow it.
                if (imageOptions.allowRgb565 && config == Bitmap.Config.ARGB_8888 && options.outMimeType == "image/jpeg") {
                    config = Bitmap.Config.RGB_565
                }
                // outConfig comes from the bounds pass. A source already in RGBA_F16 keeps that
                // precision unless a hardware bitmap was requested.
                val outConfig = options.outConfig
                options.inPreferredConfig =
                    if (outConfig == Bitmap.Config.RGBA_F16 && config != Bitmap.Config.HARDWARE) {
                        Bitmap.Config.RGBA_F16
                    } else {
                        config
                    }

                val metadata = imageSource.metadata
                val context = imageOptions.context
                val size = imageOptions.size
                // A resource decoded at original size is scaled by its density ratio. For example,
                // a 160 dpi drawable on a 480 dpi screen comes out three times larger.
                if (metadata is ResourceMetadata && size == Size.ORIGINAL) {
                    options.inSampleSize = 1
                    options.inScaled = true
                    options.inDensity = metadata.density
                    options.inTargetDensity = context.resources.displayMetrics.densityDpi
                } else {
                    val outWidth = options.outWidth
                    // Without valid bounds, meaning either dimension is 0 or less, no sampling or
                    // scaling is attempted.
                    if (outWidth > 0 && options.outHeight > 0) {
                        val srcWidth: Int
                        val srcHeight: Int
                        // For a 90 or 270 degree rotation the source sides are swapped, so they
                        // are compared with the target in their displayed orientation.
                        if (rotation == 90 || rotation == 270) {
                            srcWidth = options.outHeight
                            srcHeight = outWidth
                        } else {
                            srcWidth = outWidth
                            srcHeight = options.outHeight
                        }
                        val scale = imageOptions.scale
                        val dstWidth = if (size == Size.ORIGINAL) {
                            srcWidth
                        } else {
                            size.width.pxOrElse { srcWidth }
                        }
                        val dstHeight = if (size == Size.ORIGINAL) {
                            srcHeight
                        } else {
                            size.height.pxOrElse { srcHeight }
                        }
                        // Each sample is the largest power of two not above the integer ratio. A
                        // source smaller than the target gives 0 here, which is raised to 1 below.
                        // Example: 4000x3000 into 1000x1000 gives samples of 4 and 2, so FIT takes
                        // 4 and FILL takes 2.
                        val widthSample = Integer.highestOneBit(srcWidth / dstWidth)
                        val heightSample = Integer.highestOneBit(srcHeight / dstHeight)

                        var sampleSize = when (scale) {
                            Scale.FILL -> Math.min(widthSample, heightSample)
                            Scale.FIT -> Math.max(widthSample, heightSample)
                        }

                        if (sampleSize < 1) {
                            sampleSize = 1
                        }
                        options.inSampleSize = sampleSize

                        // The ratios are measured against the already sampled size. Continuing the
                        // example, FIT gets min(1000/1000, 1000/750) = 1.0 and needs no scaling.
                        // FILL gets max(1000/2000, 1000/1500) ≈ 0.667.
                        val widthRatio = dstWidth / (srcWidth / sampleSize.toDouble())
                        val heightRatio = dstHeight / (srcHeight / sampleSize.toDouble())
                        var multiplier = when (scale) {
                            Scale.FILL -> Math.max(widthRatio, heightRatio)
                            Scale.FIT -> Math.min(widthRatio, heightRatio)
                        }

                        // When inexact sizes are allowed, the image is only ever shrunk at this
                        // step and never enlarged.
                        if (imageOptions.allowInexactSize && multiplier > 1.0) {
                            multiplier = 1.0
                        }
                        options.inScaled = multiplier != 1.0
                        // BitmapFactory scales by inTargetDensity / inDensity. Pinning one side at
                        // Int.MAX_VALUE keeps the ratio as precise as an Int allows; for 0.667,
                        // inTargetDensity becomes about two thirds of Int.MAX_VALUE.
                        if (options.inScaled) {
                            if (multiplier > 1.0) {
                                options.inDensity = (Int.MAX_VALUE / multiplier).roundToInt()
                                options.inTargetDensity = Int.MAX_VALUE
                            } else {
                                options.inDensity = Int.MAX_VALUE
                                options.inTargetDensity = (Int.MAX_VALUE * multiplier).roundToInt()
                            }
                        }
                    } else {
                        options.inSampleSize = 1
                        options.inScaled = false
                    }
                }

                // This final read consumes the buffered stream, and use closes it afterwards.
                val decoded = okioSource1.use {
                    BitmapFactory.decodeStream(it.inputStream(), null, options)
                }
                okioSource0.exception?.let {
                    throw it
                }
                // A null result with no recorded source error means BitmapFactory could not decode
                // the bytes as an image.
                var bitmap: Bitmap = decoded ?: throw IllegalStateException(
                    "BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data " +
                            "read from the input source (e.g. network, disk, or memory) as it's not encoded as a valid image format."
                )

                // The bitmap gets the screen's density, so the drawable draws it at its pixel size
                // without rescaling it again.
                bitmap.setDensity(context.resources.displayMetrics.densityDpi)
                // Apply the EXIF flip and rotation to the decoded pixels.
                if (isFlipped || rotation > 0) {
                    // The flip and rotation pivot on the bitmap centre. mapRect then finds where
                    // the result lands, and a translate moves its top-left corner to the origin.
                    // Example: 400x300 rotated 90 degrees maps to left 50 and top -50, so it is
                    // shifted by (-50, 50) into a new 300x400 bitmap.
                    val matrix = Matrix()
                    val centerX = bitmap.width / 2.0f
                    val centerY = bitmap.height / 2.0f
                    if (isFlipped) {
                        matrix.postScale(-1.0f, 1.0f, centerX, centerY)
                    }
                    if (rotation > 0) {
                        matrix.postRotate(rotation.toFloat(), centerX, centerY)
                    }
                    val rectF = RectF(0.0f, 0.0f, bitmap.width.toFloat(), bitmap.height.toFloat())
                    matrix.mapRect(rectF)
                    val left = rectF.left
                    if (left != 0.0f || rectF.top != 0.0f) {
                        matrix.postTranslate(-left, -rectF.top)
                    }
                    val bitmap2: Bitmap = if (rotation == 90 || rotation == 270) {
                        Bitmap.createBitmap(
                            bitmap.height,
                            bitmap.width,
                            bitmap.config
                                ?: Bitmap.Config.ARGB_8888
                        )
                    } else {
                        Bitmap.createBitmap(
                            bitmap.width,
                            bitmap.height,
                            bitmap.config
                                ?: Bitmap.Config.ARGB_8888
                        )
                    }
                    Canvas(bitmap2).drawBitmap(bitmap, matrix, DecodeUtils.paint)
                    // The source bitmap is recycled after it is drawn, and only the transformed
                    // copy is returned.
                    bitmap.recycle()
                    bitmap = bitmap2
                }

                // The flag is true when the image was downsampled or density-scaled, that is, not
                // decoded at full resolution.
                DecodeResult(BitmapDrawable(context.resources, bitmap), options.inSampleSize > 1 || options.inScaled)
            }

            1 -> {
                (target as CategoryViewModel).onIntent(LibraryRefresh)
                Unit
            }
            4 -> {
                // The memory size is divided by 1024 three times to get GB. For example, 8 GiB
                // gives 8.0 and High, and 4 GiB gives Mid. Exactly 6.0 still counts as Mid, and
                // exactly 3.0 falls to Low.
                val totalMemory = (target as AppInfo).memorySize
                val memoryGb = totalMemory / 1024 / 1024 / 1024.0f
                when {
                    memoryGb > 6.0f -> RippleQuality.High
                    memoryGb > 3.0f && memoryGb <= 6.0f -> RippleQuality.Mid
                    else -> RippleQuality.Low
                }
            }

            6 -> {
                (target as PieceItem).disableShimmer()
                Unit
            }
            8 -> ProgressMapper.fromJigsawDetail((target as JigsawChangeEvent).detail)
            9 -> {
                (target as GridSize).reward.toString()
            }
            10 -> {
                // Finds the visible item nearest the viewport centre, searching from the end.
                val selector = target as WheelSnapState
                // The centre is half the viewport width left after removing both content paddings.
                val layoutInfo = selector.lazyListState.layoutInfo
                val center = (layoutInfo.viewportSize.width - layoutInfo.beforeContentPadding - layoutInfo.afterContentPadding) / 2
                var centerItem: LazyListItemInfo? = null
                for (item in layoutInfo.visibleItemsInfo.asReversed()) {
                    // Each item gets a window as wide as its snap offset around the centre. It
                    // matches if it spans the window's start with its own centre at or after that
                    // start, or spans the window's end with its centre at or before that end.
                    // Example: centre 500 and snap 100 give a window of 450..550, and an item at
                    // offset 400 with size 200 (centre 500) passes the first test.
                    val halfSnap = selector.calculateSnapOffset(item) / 2
                    val start = center - halfSnap
                    val end = halfSnap + center
                    val itemCenter = item.offset + (item.size / 2)
                    if (itemCenter >= start && item.offset <= start) {
                        centerItem = item
                        break
                    }
                    if (itemCenter <= end && item.offset + item.size >= end) {
                        centerItem = item
                        break
                    }
                }

                // onSelect fires only when the index actually changes from an existing
                // non-negative selection, so the first assignment from a negative index is silent.
                // selectedIndex is updated whenever an item was found, and the item or null is
                // returned.
                centerItem?.takeIf {
                    it.index != selector.selectedIndex && selector.selectedIndex >= 0
                }?.let {
                    selector.onSelect(it.index)
                }
                centerItem?.let {
                    selector.selectedIndex = it.index
                }
                centerItem
            }
            11 -> {
                // A second back press within 3 seconds closes the activity.
                if (lastBackPressAt <= 0L) {
                    lastBackPressAt = SystemClock.uptimeMillis()
                    ToastHelper.showResource(R.string.exit_app_tips)
                } else {
                    if (abs(SystemClock.uptimeMillis() - lastBackPressAt) < 3000L) {
                        // The timestamp is reset even when target is null and there is no activity
                        // to finish.
                        lastBackPressAt = 0L
                        (target as Activity?)?.finish()
                    } else {
                        lastBackPressAt = SystemClock.uptimeMillis()
                        ToastHelper.showResource(R.string.exit_app_tips)
                    }
                }
                Unit
            }
            12 -> {
                // The result is true when the list can scroll in neither direction, meaning all
                // its content fits in the viewport.
                val lazyListState = target as LazyListState
                (!lazyListState.canScrollForward && !lazyListState.canScrollBackward)
            }
            // Clamps the state's number into 0..0.4, so 0.7 becomes 0.4 and -0.1 becomes 0.
            13 -> ((target as State<*>).value as Number).toFloat().coerceIn(0.0f, 0.4f)
            14 -> ((target as InfiniteTransition.TransitionAnimationState<*, *>).value as Number).toFloat()
            15 -> {
                (target as TipController).topTips.value = true
                Unit
            }
            17 -> {
                // Maps the current page to a position within a group of itemsPerPage. For example,
                // page 7 with 3 per page gives 1. An itemsPerPage of 0 throws ArithmeticException.
                val pager = target as PagerSettings
                ((pager.state.currentPage as State<*>).value as Number).toInt() % pager.itemsPerPage
            }
            19 -> {
                LoadStateHolder(target as LoadState)
            }
            20 -> {
                // The press hint starts only when the guide is not enabled, the picture click
                // count is zero or less, both end coordinates are positive and both start
                // coordinates are non-negative; all of these must hold.
                val guide = target as GuideController
                if (!guide.enabled) {
                    if (GameStats.getPicClickCount() <= 0) {
                        if (guide.endX > 0f && guide.endY > 0f && guide.startX >= 0f && guide.startY >= 0f) {
                            if (GameStats.getPicClickCount() <= 0) {
                                val startJob = PressAnimationJob(guide, true, false, 1)
                                val dragJob = PressAnimationJob(guide, false, false, 2)
                                val restJob = PressAnimationJob(guide, false, false, 0)
                                val clickJob = PressAnimationJob(guide, false, true, 3)

                                // The jobs are linked as start, rest, drag, click and back to
                                // start, which differs from their declaration order. The ring has
                                // no end of its own.
                                startJob.next = restJob
                                restJob.next = dragJob
                                dragJob.next = clickJob
                                clickJob.next = startJob

                                guide.job = startJob
                                startJob.resume()
                            }
                            guide.visible.value = true
                            CommonCategory.COMMON.putBoolean("home_list_guide_first_show", false)
                        }
                    }
                }
                Unit
            }
            else -> Unit
        }
    }

    /**
     * Companion state is shared by every dispatcher, so the back-press window lasts across
     * separately created instances.
     */
    companion object {
        /** When back was last pressed (uptime ms) for kind 11's press-twice-to-exit; 0 when none is pending. */
        @JvmStatic
        var lastBackPressAt = 0L
    }
}
