/*
 * Holds one untyped value with an integer kind tag, and offers several unrelated operations that
 * each cast value to the type they need. The constructors set the tag and value together. Callers
 * must then use only the methods that match what was stored, because any other type fails with
 * ClassCastException. The ad callback stores a loaded ad in a cache map, fetchAd reads a snapshot
 * from a disk cache, blur runs a RenderScript blur, and the companion mirrors bitmaps.
 */
package app.ads4

import adcache.AdCache
import adload.AdLoadState
import ads.AdLoadListener
import ads.AdRequest
import android.graphics.Bitmap
import android.graphics.Matrix
import android.os.Bundle
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import com.facebook.internal.ecvn67i_2
import com.google.android.gms.internal.consent_sdk.zzdn
import diskcache.CacheEntry
import diskcache.CacheSnapshot
import diskcache.CacheStore
import diskcache.CachedValue
import org.json.JSONArray
import primaryad.PrimaryAd
import provider.ProvidedInstance
import provider.ProviderSource
import secondaryad.SecondaryAd
import storage.StorageStatementsExecutor
import typed.TypedValue
import java.io.IOException
import java.lang.reflect.Field

class TypedHolder : AdLoadListener, zzdn, TypedValue {
    /**
     * Kind 9 starts with an empty JSONArray, kind 10 with null, and every other kind with an empty
     * Bundle.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            9 -> value = JSONArray()
            10 -> value = null
            else -> value = Bundle()
        }
    }

    constructor(value: Any?, kind: Int) {
        this.kind = kind
        this.value = value
    }

    constructor(renderScript: RenderScript) {
        kind = 4
        value = renderScript
    }

    constructor(storageStatementsExecutor: StorageStatementsExecutor) {
        kind = 11
        value = storageStatementsExecutor
    }

    constructor(field: Field) {
        kind = 1
        value = field
        // Turns off Java access checks on the field as soon as it is wrapped.
        field.isAccessible = true
    }

    override fun zza(): Any {
        // Builds a new ProvidedInstance around the source's dependency on every call, so value
        // must hold a ProviderSource.
        return ProvidedInstance((value as ProviderSource).dependency)
    }

    override fun getArray(): Any {
        return value as JSONArray
    }

    /**
     * Checks the argument passed in, not the held value.
     */
    override fun isArray(value: Any): Boolean {
        return value is JSONArray
    }

    @Throws(IOException::class)
    fun fetchAd(): CachedValue? {
        val editor = value as ecvn67i_2
        val cache = editor.tupbc as CacheStore
        // The editor call and the lookup both run while holding the cache's monitor, so other code
        // that synchronizes on the same cache cannot run between them.
        val snapshot: CacheSnapshot? = synchronized(cache) {
            editor.pw9n6o3(true)
            cache.get((editor.mmncs3 as CacheEntry).key)
        }
        // A missing entry gives null, not an empty CachedValue.
        return if (snapshot != null) {
            CachedValue(snapshot)
        } else {
            null
        }
    }

    override fun onAdLoaded() {
        // Kind 0 treats the loaded ad as a PrimaryAd and any other kind as a SecondaryAd; in both
        // cases it is stored in loadedAds under the request's key.
        when (kind) {
            0 -> {
                val h = value as AdLoadState
                (h.cache as AdCache).loadedAds[(h.request as AdRequest).key] =
                    h.loadedAd as PrimaryAd
            }

            else -> {
                val h = value as AdLoadState
                (h.cache as AdCache).loadedAds[(h.request as AdRequest).key] =
                    h.loadedAd as SecondaryAd
            }
        }
    }

    fun blur(bitmap: Bitmap, radius: Int): Bitmap {
        // Radius 0 returns the input bitmap itself, not a copy.
        if (radius == 0) return bitmap

        // Radii above 25 are emulated by downscaling the bitmap first
        val workBitmap = if (radius > 25) {
            // Example: radius 50 on a 1000x800 bitmap gives ratio 2, so the blur runs at radius 25
            // on a 500x400 bitmap, and that smaller bitmap is returned.
            val ratio = radius * 1.0f / 25
            Bitmap.createScaledBitmap(
                bitmap,
                (bitmap.width / ratio).toInt(),
                (bitmap.height / ratio).toInt(),
                false
            )
        } else {
            bitmap.copy(bitmap.config, false)
        }

        val rs = value as RenderScript

        val input = Allocation.createFromBitmap(rs, workBitmap)
        val output = Allocation.createTyped(rs, input.type)

        val script = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs))
        // ScriptIntrinsicBlur accepts radii only up to 25, which is why radius is clamped here to
        // match the downscale above.
        script.setRadius(minOf(radius, 25).toFloat())

        script.setInput(input)
        script.forEach(output)

        output.copyTo(workBitmap)

        // Cleanup
        input.destroy()
        output.destroy()
        // The RenderScript context is not destroyed, because it stays held in value for later
        // calls.
        script.destroy()

        return workBitmap
    }

    companion object {
        @JvmStatic
        fun flipHorizontal(bitmap: Bitmap): Bitmap {
            // A negative x scale mirrors the image left to right and leaves y unchanged.
            val matrix = Matrix().apply { preScale(-1f, 1f) }
            val finalBitmap =
                Bitmap.createBitmap(
                    bitmap,
                    0,
                    0,
                    bitmap.width,
                    bitmap.height,
                    matrix,
                    false,
                )
            // 160 dpi is the baseline density, so the result is drawn as mdpi content.
            finalBitmap.density = 160
            return finalBitmap
        }
    }

    /**
     * Set once at construction; it picks the branch in the Int constructor and in onAdLoaded.
     */
    @JvmField
    val kind: Int

    /**
     * Mutable and public, so any caller can replace what the typed methods will later cast.
     */
    @JvmField
    var value: Any?
}
