/*
 * Serializes the list held in a Ref with Gson and writes it as text to a file chosen by the
 * puzzle's uuid and grid size. Since it is a () -> Unit, it can be passed wherever a plain
 * callback is expected. listRef.element is read when invoke runs, so the list saved is the one
 * current at that moment, not at construction.
 */
package app.jigsaw.detail

import com.google.gson.Gson
import com.moloco.sdk.internal.publisher.cv6bbft_2
import app.init.FileUtils
import jigsaw.loader.JigsawStorage
import kotlin.jvm.internal.Ref

/**
 * Writes the referenced list as JSON to one of the puzzle's save files; [kindList] selects the file.
 */
class ListJsonWriter(
    private val viewModel: PictureGameViewModel,
    private val listRef: Ref.ObjectRef<List<*>>,
    private val kindList: Int
) : () -> Unit {
    override fun invoke() {
        // kindList 0 builds the progress path here; any other value, negatives included, takes the
        // path from cv6bbft_2.gqptn.
        when (kindList) {
            0 -> {
                val uuid = viewModel.detail.uuid
                val grid = viewModel.grid
                val list = listRef.element
                // For rows 4 and cols 6 this appends progress_4x6.json to the string from
                // JigsawStorage.puzzleFolder(uuid); no separator is added between them.
                val path = JigsawStorage.puzzleFolder(uuid) + "progress_" + grid.rows + "x" + grid.cols + ".json"
                // Any Throwable from serializing or writing is caught and dropped, so a failed
                // save does not reach the caller.
                try {
                    val json = Gson().toJson(list)
                    FileUtils.writeText(path, json)
                } catch (_: Throwable) {
                }
            }

            else -> {
                val uuid = viewModel.detail.uuid
                val grid = viewModel.grid
                val list = listRef.element
                val path = cv6bbft_2.gqptn(grid.rows, grid.cols, uuid)
                try {
                    val json = Gson().toJson(list)
                    FileUtils.writeText(path, json)
                } catch (_: Throwable) {
                }
            }
        }
    }
}
