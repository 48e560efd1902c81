/*
 * Builds coroutine blocks that load a finished picture through Coil, optionally draw the logo
 * watermark on it, and insert it into MediaStore as a JPEG. One block then opens a share chooser
 * for the stored Uri. The other only reports whether the insert worked. Both go through
 * storePicture, which returns null on any failure, and both deliver their Boolean to onResult on
 * the main thread.
 */
package app.sound

import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.core.content.ContextCompat
import app.firestore.AppContextHolder
import coil.imageLoader
import coil.request.ImageRequest
import coil.request.SuccessResult
import com.renleria.puzzle.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Shares the finished picture at [srcPath] (a local file or a bundled asset URL), with the logo
 * watermark at [alignment] when [watermark] is set; [onResult] gets whether the share sheet opened.
 */
fun SaveImageJob(
    srcPath: String?,
    watermark: Boolean,
    alignment: Alignment,
    onResult: (Boolean) -> Unit,
): suspend CoroutineScope.() -> Unit = {
    val uri = storePicture(srcPath, watermark, alignment)
    val shared = uri != null && runCatching {
        // Prefers the current activity, so the chooser opens in its task, and falls back to the
        // application context.
        val context = AppContextHolder.currentActivity ?: AppContextHolder.appContext
        val send = Intent(Intent.ACTION_SEND).setType("image/jpeg").putExtra(Intent.EXTRA_STREAM, uri)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        val chooser = Intent.createChooser(send, null)
        // Starting an activity from a non-activity context needs FLAG_ACTIVITY_NEW_TASK; without
        // it startActivity throws, which runCatching turns into false.
        if (context !is android.app.Activity) chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        withContext(Dispatchers.Main) { context.startActivity(chooser) }
    }.isSuccess
    withContext(Dispatchers.Main) { onResult(shared) }
}

/**
 * Saves the finished picture at [srcPath] to the gallery (Pictures), watermarked as in
 * [SaveImageJob]; [onResult] gets whether it was saved. The caller has checked the permission.
 */
fun SaveImagePermissionJob(
    srcPath: String?,
    watermark: Boolean,
    alignment: Alignment,
    onResult: (Boolean) -> Unit,
): suspend CoroutineScope.() -> Unit = {
    val saved = storePicture(srcPath, watermark, alignment) != null
    withContext(Dispatchers.Main) { onResult(saved) }
}

/** Loads, watermarks and inserts the picture into MediaStore; null when any step fails. */
private suspend fun storePicture(srcPath: String?, watermark: Boolean, alignment: Alignment): Uri? {
    if (srcPath.isNullOrEmpty()) return null
    val context = AppContextHolder.appContext
    // An absolute path is loaded as a File; any other string, such as an asset URL, goes to the
    // image loader as it is.
    val data: Any = if (srcPath.startsWith("/")) java.io.File(srcPath) else srcPath
    // Hardware bitmaps are turned off so the result can be copied and drawn on with a software
    // Canvas.
    val result = context.imageLoader.execute(
        ImageRequest.Builder(context).data(data).allowHardware(false).build()
    ) as? SuccessResult ?: return null
    val source = (result.drawable as? BitmapDrawable)?.bitmap ?: return null
    // The copy is mutable, which drawing through a Canvas needs.
    val picture = source.copy(Bitmap.Config.ARGB_8888, true) ?: return null
    if (watermark) {
        val logo = ContextCompat.getDrawable(context, R.drawable.logo_watermask)
        if (logo != null) {
            // The logo takes a quarter of the picture's width, keeping its aspect ratio.
            val width = picture.width / 4
            // For example, a 1200px-wide picture gives width 300, and a 400x100 logo gives height
            // 75. A logo with no intrinsic width falls back to a quarter of width.
            val height = if (logo.intrinsicWidth > 0) width * logo.intrinsicHeight / logo.intrinsicWidth else width / 4
            val margin = picture.width / 40
            // The logo is aligned inside the picture shrunk by margin on each side, then shifted
            // by margin. For example, BottomEnd on 1200x800 with margin 30 aligns in 1140x740,
            // giving place (840, 665) and bounds (870, 695, 1170, 770).
            val place: IntOffset = alignment.align(
                IntSize(width, height),
                IntSize(picture.width - 2 * margin, picture.height - 2 * margin),
                LayoutDirection.Ltr
            )
            logo.setBounds(place.x + margin, place.y + margin, place.x + margin + width, place.y + margin + height)
            logo.draw(Canvas(picture))
        }
    }
    // Inserting and writing run on IO; any exception becomes null through getOrNull.
    return withContext(Dispatchers.IO) {
        runCatching {
            val values = ContentValues().apply {
                put(MediaStore.Images.Media.DISPLAY_NAME, "jigsaw_${System.currentTimeMillis()}.jpg")
                put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
                // The RELATIVE_PATH column exists only from API 29, so earlier versions leave it
                // out.
                if (Build.VERSION.SDK_INT >= 29) {
                    put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
                }
            }
            val resolver = context.contentResolver
            val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return@runCatching null
            // This is true only when the stream opened and compress reported success at quality
            // 95.
            val written = resolver.openOutputStream(uri)?.use { picture.compress(Bitmap.CompressFormat.JPEG, 95, it) } == true
            if (written) uri else {
                // Removes the entry that was created but not written, so no empty item stays in
                // the gallery.
                resolver.delete(uri, null, null)
                null
            }
        }.getOrNull()
    }
}
