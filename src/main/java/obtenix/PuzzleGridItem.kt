package obtenix

import android.graphics.Rect
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composer
import com.renleria.puzzle.data.model.ProgressDetail
import app.ui.compose.StateMapper
import kotlin.jvm.functions.Function1
import lambda.TriFunction
import progress.ProgressBarComposable
import app.coins.PuzzleDetailViewModel

/**
 * Grid cell body for one ProgressDetail. index is the zero-based position in the grid.
 */
class PuzzleGridItem(
    val progressDetail: ProgressDetail,
    val bounds: Rect,
    val viewModel: PuzzleDetailViewModel,
    val index: Int
) : TriFunction {
    override fun invoke(scopeArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val gridScope = scopeArg as LazyGridItemScope
        val composer = composerArg as Composer
        val flags = (changedArg as Number).toInt()
        // Skip only when bit 0 is clear and bit 4 is set, meaning no input changed, and the
        // composer allows skipping.
        val unskippable = flags and 17 == 16 && composer.skipping
        if (unskippable) {
            composer.skipToGroupEnd()
        } else {
            // location is one-based, so index 0 stores 1.
            progressDetail.location = index + 1
            composer.startReplaceGroup(1837693104)
            val changed = composer.changed(viewModel)
            var dispatchRenderObject = composer.rememberedValue()
            // The handler is rebuilt when the view model instance changes, so a stale view model
            // never receives intents.
            if (changed || dispatchRenderObject === Composer.Empty) {
                val handler = PuzzleActionHandler(viewModel, 0)
                dispatchRenderObject = handler
                composer.updateRememberedValue(handler)
            }
            composer.endReplaceGroup()
            composer.startReplaceGroup(1837697330)
            var resetRenderObject = composer.rememberedValue()
            // The mapper takes no inputs, so it is created once and kept across recompositions.
            if (resetRenderObject === Composer.Empty) {
                val mapper = StateMapper(14)
                resetRenderObject = mapper
                composer.updateRememberedValue(mapper)
            }
            composer.endReplaceGroup()
            ProgressBarComposable.ProgressBar(
                progressDetail,
                bounds,
                null,
                dispatchRenderObject as Function1<Any?, Any?>,
                resetRenderObject as Function1<Any?, Any?>,
                composer,
                24576
            )
        }
        return Unit
    }
}
