package jigsaw.loader

import app.cache3.ImageRegistry
import app.download.Downloader
import app.download.Failed
import app.download.Success
import app.init.FileUtils
import app.jigsaw.stats.GameStats
import com.renleria.puzzle.data.model.JigsawDetail
import app.firestore.AppContextHolder
import app.resources.AppResources
import com.renleria.puzzle.game.core.PieceGroup
import com.renleria.puzzle.game.core.PieceItem
import io.paths.PathUtils
import java.io.File
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.lastOrNull
import kotlinx.coroutines.withContext

/**
 * Each entry pairs a grid with its reward and mask resource; findLevel matches on the piece
 * count, not on list position.
 */
object JigsawStorage {
    val levels = listOf(
        GridSize(6, 6, 5, AppResources.ResourceIds.jigsaw_mask_36),
        GridSize(8, 8, 10, AppResources.ResourceIds.jigsaw_mask_64),
        GridSize(10, 10, 15, AppResources.ResourceIds.jigsaw_mask_100),
        GridSize(12, 12, 25, AppResources.ResourceIds.jigsaw_mask_144),
        GridSize(15, 15, 45, AppResources.ResourceIds.jigsaw_mask_225),
        GridSize(20, 20, 75, AppResources.ResourceIds.jigsaw_mask_400)
    )

    fun findLevel(level: Int): GridSize? = levels.find { it.pieceCount == level }

    fun puzzleFolder(id: String): String = "${PathUtils.slashMarker.value}jigsaw/$id/"

    fun defaultLevel(): GridSize {
        // An unknown stored level id falls back to levels[1], the 8x8 grid.
        return findLevel(AppContextHolder.normalPieceNumber)
            ?: levels[1]
    }

    /**
     * Returns the local .rsc path when no URL is given or that file exists. Otherwise it returns
     * the registry URL if one resolves, else still the local path, which may not exist.
     */
    fun resolveResource(id: String, resourceUrl: String?): String? {
        var path: String? = "${puzzleFolder(id)}$id.rsc"
        if (resourceUrl != null) {
            val localExists = path != null && path.ifEmpty { null }?.let { runCatching { File(it).exists() }.getOrDefault(false) } == true
            if (!localExists) ImageRegistry.resolveImageUrl(resourceUrl)?.let { path = it }
        }
        return path
    }

    fun hasResource(id: String, resourceUrl: String?): Boolean {
        val path = resolveResource(id, resourceUrl)
        val fileExists = path != null && path.ifEmpty { null }?.let { runCatching { File(it).exists() }.getOrDefault(false) } == true
        return fileExists || ImageRegistry.resolveImageUrl(resourceUrl) != null
    }

    // Rebuilds the piece list in saved order; pieces not in the saved progress are appended.
    fun mergeProgress(progressPieces: List<PieceItem>, allPieces: ArrayList<PieceItem>): List<PieceItem> {
        // With no saved progress the same list object comes back unchanged.
        if (progressPieces.isEmpty()) {
            return allPieces
        }

        val origList = ArrayList<PieceItem>()
        for (piece in progressPieces) {
            if (piece is PieceGroup) {
                val group = PieceGroup()
                group.copyProgressParams(piece)

                for (pieceItem in piece.pieceList) {
                    val targetItem = allPieces.find { it.index == pieceItem.index }
                    if (targetItem != null) {
                        allPieces.remove(targetItem)
                        group.addPiece(targetItem)
                    }
                }

                if (!group.isEmpty) {
                    origList.add(group)
                }
            } else {
                val targetItem = allPieces.find { it.index == piece.index }
                if (targetItem != null) {
                    allPieces.remove(targetItem)
                    targetItem.copyProgressParams(piece)
                    origList.add(targetItem)
                }
            }
        }

        origList.addAll(allPieces)
        return origList
    }

    fun downloadFolder(id: String): String = "${puzzleFolder(id)}download/"

    private val downloader = object : Downloader() {}

    /**
     * Downloads the puzzle's picture to [tempPath], moves it to the puzzle's stored picture
     * ($id.rsc) and cuts it ([load]). A failed, cancelled or unmovable download throws.
     */
    suspend fun download(url: String, tempPath: String, detail: JigsawDetail): JigsawData {
        when (val result = downloader.download(url, tempPath).lastOrNull()) {
            is Success<*> -> {
                if (!FileUtils.moveFile(tempPath, "${puzzleFolder(detail.uuid)}${detail.uuid}.rsc")) {
                    throw IOException("cannot store the picture of ${detail.uuid}")
                }
            }
            is Failed -> throw result.error
            else -> throw IOException("download of ${detail.uuid} stopped")
        }
        return load(detail)
    }

    /**
     * Cuts the stored picture into the pieces of the puzzle's level (its piece count, else the
     * default level) on the IO dispatcher, restoring a saved order and progress. While the play
     * guide is on, two neighbouring bottom-row pieces lead a fresh list. Throws when it cannot cut.
     */
    suspend fun load(detail: JigsawDetail): JigsawData {
        val level = findLevel(detail.attr.piece) ?: defaultLevel()
        val path = resolveResource(detail.uuid, detail.bean.srcUrl)
            ?: throw IOException("no picture for ${detail.uuid}")
        val pinEdges = GameStats.isGuideEnabled()
        return withContext(Dispatchers.IO) {
            PieceLoader(path, level, detail.uuid, level.cols, level.rows, pinEdges).load(this)
        } ?: throw IOException("cannot cut ${detail.uuid}")
    }
}
