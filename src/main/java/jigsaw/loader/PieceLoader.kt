/*
 * Decodes a stored picture, fits it to the size given by a grid's JSON layout, and cuts it into
 * piece bitmaps with that grid's split and mask images, returning null if any decode, layout
 * check, allocation or cut fails. JigsawStorage.load passes an instance to withContext, which
 * calls invoke and so load with the block's scope. After cutting, it orders the pieces: a saved
 * order is merged in when a bottom_list file exists; otherwise the pieces are shuffled, optionally
 * pinned, and written in the background by ProgressSaver. A progress file, when present, is merged
 * last.
 */
package jigsaw.loader

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import androidx.compose.ui.graphics.asImageBitmap
import app.init.FileUtils
import com.google.gson.Gson
import com.renleria.puzzle.game.core.JigsawSource
import com.renleria.puzzle.game.core.PieceItem
import com.moloco.sdk.internal.publisher.cv6bbft_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.c9w7d
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.ht05
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.u90xy1u
import imageloader.BitmapLoader
import java.io.File
import java.util.ArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * It is typed as suspend (CoroutineScope) -> JigsawData? so an instance can be handed straight to
 * withContext; cols and rows name the saved files, while level names the layout and image assets.
 */
internal class PieceLoader(
    private val imagePath: String,
    private val level: GridSize,
    private val puzzleId: String,
    private val cols: Int,
    private val rows: Int,
    private val pinEdges: Boolean
) : suspend (CoroutineScope) -> JigsawData? {
    /** As a block run by withContext: cuts the pieces in that block's scope. */
    override suspend fun invoke(scope: CoroutineScope): JigsawData? = load(scope)

    /**
     * Not itself suspending: all decoding and drawing block the caller's thread, and scope is used
     * only to launch the background save.
     */
    fun load(scope: CoroutineScope): JigsawData? {
        var bitmap = BitmapLoader.decode(imagePath)
            ?: return null
        // The same c9w7d() value of the piece count also names the split and mask images below, so
        // all three assets must exist for a grid to load.
        val config = level.pieceCount.c9w7d()
        // A missing file or JSON that Gson cannot parse both end in null.
        var data = FileUtils.readText("jigsaw/json/jigsaw_${level.rows}x${level.cols}_$config.json")?.let {
            runCatching { Gson().fromJson(it, JigsawSource::class.java) }.getOrNull()
        } ?: return null

        // A layout whose grid differs from the level is rejected rather than cut with the wrong
        // piece positions.
        if (data.col != level.cols || data.row != level.rows) {
            return null
        }

        val width = data.size.w
        val height = data.size.h

        // Center-crop the image to the puzzle's aspect ratio.
        if (bitmap.getWidth() != width || bitmap.getHeight() != height) {
            try {
                // Any exception in this block, including a bitmap with no config, is caught below
                // and yields null.
                val newBitmap = Bitmap.createBitmap(width, height, bitmap.config!!)
                if (newBitmap == null) {
                    return null
                }

                val newRect = Rect()
                val rect = Rect(0, 0, width, height)
                val scaleWidth = width * 1.0f
                // Despite its name, scaleHeight is the target aspect ratio width / height, e.g.
                // 800 / 600 ≈ 1.33.
                val scaleHeight = scaleWidth / height
                val bitmapWidth = bitmap.getWidth().toFloat()
                val bitmapHeight = bitmap.getHeight().toFloat()
                val bitmapRatio = bitmapWidth * 1.0f / bitmapHeight

                var newWidth = bitmap.getWidth()
                var newHeight = bitmap.getHeight()
                var offsetX = 0
                var offsetY = 0

                // For a 1600x900 source (ratio 1.78 > 1.33), newWidth = 1.33 * 900 = 1200 and
                // offsetX = 400, so the width is trimmed. For 900x1600 (ratio 0.56), newHeight =
                // 900 / 1.33 = 675 and offsetY = 925, so the height is trimmed.
                if (bitmapRatio > scaleHeight) {
                    newWidth = (scaleHeight * bitmap.getHeight()).toInt()
                    offsetX = bitmap.getWidth() - newWidth
                } else {
                    newHeight = (bitmap.getWidth() / scaleHeight).toInt()
                    offsetY = bitmap.getHeight() - newHeight
                }

                // Half of each offset centres the crop, e.g. columns 200 to 1400; drawBitmap then
                // scales it into the full width x height rectangle.
                newRect.set(offsetX / 2, offsetY / 2, offsetX / 2 + newWidth, offsetY / 2 + newHeight)
                val canvas = Canvas(newBitmap)
                canvas.drawBitmap(bitmap, newRect, rect, null as Paint?)
                bitmap = newBitmap
            } catch (e: Throwable) {
                return null
            }
        }

        val fileReference = "jigsaw/piece/split/split_${level.rows}x${level.cols}_${level.pieceCount.c9w7d()}.png"
        val splitBitmap = BitmapLoader.decode(fileReference)
            ?: return null

        val maskFileReference = "jigsaw/piece/mask/mask_${level.rows}x${level.cols}_${level.pieceCount.c9w7d()}.png"
        val maskBitmap = BitmapLoader.decode(maskFileReference)
            ?: return null

        val pieceList = ArrayList<PieceItem>()
        val paint = Paint()
        paint.setAntiAlias(true)
        paint.setXfermode(PorterDuffXfermode(PorterDuff.Mode.SRC_IN))
        val srcRect = Rect()
        val dstRect = Rect()

        // The largest piece size is kept for JigsawData; the == 0 branch just seeds it from the
        // first piece.
        var maxWidth = 0
        var maxHeight = 0
        val splitListSize = data.splitItemList.size

        // splitItemList and pieceList are read by the same index, so pieceList must have at least
        // as many entries.
        for (i in 0..<splitListSize) {
            val splitItem = data.splitItemList[i]
            val pieceConfig = data.pieceList[i]

            if (maxWidth == 0) {
                maxWidth = pieceConfig.w
            } else if (pieceConfig.w > maxWidth) {
                maxWidth = pieceConfig.w
            }

            if (maxHeight == 0) {
                maxHeight = pieceConfig.h
            } else if (pieceConfig.h > maxHeight) {
                maxHeight = pieceConfig.h
            }

            // If a piece bitmap cannot be allocated, the list is cleared, so the method returns
            // null rather than a partial puzzle.
            val pieceBitmap = runCatching {
                Bitmap.createBitmap(pieceConfig.w, pieceConfig.h, Bitmap.Config.ARGB_8888)
            }.getOrNull()
            if (pieceBitmap == null) {
                pieceList.clear()
                break
            }

            val canvas = Canvas(pieceBitmap)

            // Each piece canvas is drawn in three steps: split image first, then the picture, then
            // the mask.
            val splitResult = u90xy1u(canvas, splitBitmap, splitItem, data.splitList)
            if (!splitResult) {
                ht05(pieceList)
                break
            }

            val srcLeft = pieceConfig.x
            val srcTop = pieceConfig.y
            val srcRight = pieceConfig.x + pieceConfig.w
            val srcBottom = pieceConfig.y + pieceConfig.h
            srcRect.set(srcLeft, srcTop, srcRight, srcBottom)
            dstRect.set(0, 0, pieceConfig.w, pieceConfig.h)
            // With SRC_IN, picture pixels are kept only where the canvas already has coverage from
            // the split step, so the picture takes the piece's outline.
            canvas.drawBitmap(bitmap, srcRect, dstRect, paint)

            val maskResult = u90xy1u(canvas, maskBitmap, splitItem, data.maskList)
            if (!maskResult) {
                ht05(pieceList)
                break
            }

            val pieceItem = PieceItem()
            pieceItem.setRowCol(level, pieceConfig.row, pieceConfig.col)
            pieceItem.setSourceBounds(pieceConfig.w, pieceConfig.h, pieceConfig.x, pieceConfig.y, splitItem.cx, splitItem.cy)
            pieceItem.setPieceImage(pieceBitmap.asImageBitmap())
            pieceList.add(pieceItem)
        }

        // Only the source, split and mask bitmaps are recycled; each piece keeps its own bitmap.
        bitmap.recycle()
        splitBitmap.recycle()
        maskBitmap.recycle()

        if (pieceList.isEmpty()) {
            return null
        }

        val jigsawWidth = data.size.w
        val jigsawHeight = data.size.h
        val ratio = data.size.w.toFloat() / data.size.h
        val loadedPieces = pieceList.toList()

        val jigsawData = JigsawData(level.rows, level.cols, jigsawWidth, jigsawHeight, ratio, maxWidth.toFloat(), maxHeight.toFloat(), loadedPieces, 1f)

        // The saved-file names put cols before rows, the reverse of the layout and image asset
        // names.
        val bottomFile = "${JigsawStorage.puzzleFolder(puzzleId)}bottom_list_${cols}x${rows}.json"
        val fileExists = bottomFile != null && bottomFile.ifEmpty { null }?.let { runCatching { File(it).exists() }.getOrDefault(false) } == true

        val allPieces = jigsawData.pieces
        var finalPieces = allPieces

        // A stored order exists, so the pieces are rebuilt from the gqptn file via mergeProgress;
        // an absent or empty file leaves the cut order.
        if (fileExists) {
            val progressFile = cv6bbft_2.gqptn(cols, rows, puzzleId)
            val progressExists = progressFile != null && progressFile.ifEmpty { null }?.let { runCatching { File(it).exists() }.getOrDefault(false) } == true
            val progressPieces: List<PieceItem> = if (!progressExists) emptyList() else cv6bbft_2.u90xy1u(progressFile)

            if (!progressPieces.isEmpty()) {
                val mutablePieces = allPieces.toCollection(ArrayList())
                finalPieces = JigsawStorage.mergeProgress(progressPieces, mutablePieces)
            }
        } else {
            val randomizedPieces = allPieces.shuffled()
            finalPieces = randomizedPieces

            // Place the first two pieces of the bottom row at positions 1 and 2.
            if (pinEdges) {
                val mutablePieces = randomizedPieces.toCollection(ArrayList())
                // With an 8x8 grid, the pieces with index 56 and 57 are moved to positions 1 and
                // 2. Both are removed before either is inserted, so neither insertion shifts the
                // other.
                val cornerIndex1 = (rows - 1) * cols
                val cornerIndex2 = cornerIndex1 + 1

                val corner1 = randomizedPieces.find { it.index == cornerIndex1 }
                val corner2 = randomizedPieces.find { it.index == cornerIndex2 }
                corner1?.let { mutablePieces.remove(it) }
                corner2?.let { mutablePieces.remove(it) }
                corner1?.let { mutablePieces.add(1, it) }
                corner2?.let { mutablePieces.add(2, it) }
                finalPieces = mutablePieces
            }

            // The new order is written on the IO dispatcher without waiting, to the same gqptn
            // path that the branch above reads.
            scope.launch(Dispatchers.IO) {
                ProgressSaver(puzzleId, cols, rows, finalPieces).save()
            }.start()
        }

        val configFile = "${JigsawStorage.puzzleFolder(puzzleId)}progress_${cols}x${rows}.json"
        // This check runs after either branch, so the ms365p12 file's progress is merged on top of
        // the restored or fresh order.
        val configExists = configFile != null && configFile.ifEmpty { null }?.let { runCatching { File(it).exists() }.getOrDefault(false) } == true

        if (configExists) {
            val progressFile = cv6bbft_2.ms365p12(cols, rows, puzzleId)
            val progressExists = progressFile != null && progressFile.ifEmpty { null }?.let { runCatching { File(it).exists() }.getOrDefault(false) } == true
            val progressPieces: List<PieceItem> = if (!progressExists) emptyList() else cv6bbft_2.u90xy1u(progressFile)

            if (!progressPieces.isEmpty()) {
                val mutablePieces = finalPieces.toCollection(ArrayList())
                finalPieces = JigsawStorage.mergeProgress(progressPieces, mutablePieces)
            }
        }

        // The result has the same grid and sizes as jigsawData; only the piece list is replaced by
        // the ordered one.
        return JigsawData(
            jigsawData.rows, jigsawData.cols, jigsawData.width, jigsawData.height, jigsawData.ratio,
            jigsawData.pieceWidth, jigsawData.pieceHeight, finalPieces, jigsawData.scale
        )
    }
}
