/*
 * Dispatches one Function1 to one of four behaviours chosen by caseIndex, casting the four
 * captured values to whatever that branch needs: handling a wheel pick, filling a lazy grid with
 * collection items, or setting a graphics layer from Animatable values or from State values.
 * Captures of the wrong type throw ClassCastException when invoked.
 */
package app.jigsaw.select

import android.graphics.Rect
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope
import app.collection.CollectionItemContent
import app.collection.CollectionViewModel
import app.guide.ui2.GuideController
import app.jigsaw.action.PieceResolver
import app.storage.MmkvPreferences
import jigsaw.loader.GridSize
import jigsaw.loader.JigsawStorage
import com.renleria.puzzle.data.model.CollectionDetail
import kotlin.jvm.internal.Ref

class SelectLambda(
    val firstCapture: Any?,
    val secondCapture: Any?,
    val thirdCapture: Any?,
    val fourthCapture: Any?,
    val caseIndex: Int          // 区分不同的 case（用于 when）
) : Function1<Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        // 捕获变量暴露为局部（便于 smart cast 与可读性）
        val cap1 = firstCapture
        val cap2 = secondCapture
        val cap3 = thirdCapture
        val cap4 = fourthCapture

        return when (caseIndex) {
            0 -> {
                // An index outside the list gives null, so nothing is saved and the callback is
                // not invoked.
                val level = (cap1 as List<WheelInfo>).getOrNull(p1 as Int)
                val rowCol: GridSize? = level?.rowCol
                if (rowCol != null) {
                    // The controller is only null-checked. When it is present and the chosen
                    // GridSize differs from the default level, the guide flag is cleared both in
                    // the captured ref and in stored preferences, so the wheel guide stays hidden.
                    val guide = cap2 as GuideController?
                    if (guide != null && rowCol != JigsawStorage.defaultLevel()) {
                        // 用户选择了非默认档位，关闭引导不再显示
                        val selectVm = cap3 as Ref.BooleanRef
                        selectVm.element = false
                        (PieceResolver.pieceCache.value as MmkvPreferences).putBoolean("select_wheel_guide", false)
                    }
                    // The callback runs for every resolved GridSize, whether it is the default or
                    // not.
                    val callback = cap4 as Function1<GridSize, Unit>
                    callback.invoke(rowCol)
                }
                Unit
            }

            1 -> {
                val p1Ls = p1 as LazyGridScope
                val images = cap1 as List<CollectionDetail>
                val itemCount = images.size
                val spacing = cap3 as CollectionViewModel
                val itemHeightState = cap4 as MutableState<Boolean>
                val pageHolder = cap2 as Rect
                val itemContent = CollectionItemContent(
                    images,
                    pageHolder,
                    spacing,
                    itemHeightState
                )
                // Registers one grid item per detail, and each index is rendered by the shared
                // CollectionItemContent built above.
                p1Ls.items(itemCount) { index -> itemContent(this, index) }
                Unit
            }

            2 -> {
                // cap1..cap4 均为 Animatable
                val gls = p1 as GraphicsLayerScope
                val sA1 = (cap1 as Animatable<*, *>)
                val sA2 = (cap2 as Animatable<*, *>)
                val trA = (cap3 as Animatable<*, *>)
                val stA = (cap4 as Animatable<*, *>)
                // The mapping here is: cap1 sets both scales, cap2 sets alpha, and cap3 and cap4
                // set translation. The else branch uses a different order, with cap1 as alpha and
                // cap2 as scale.
                gls.scaleX = (sA1.value as Number).toFloat()
                gls.scaleY = (sA1.value as Number).toFloat()
                gls.alpha = (sA2.value as Number).toFloat()
                gls.translationX = (trA.value as Number).toFloat()
                gls.translationY = (stA.value as Number).toFloat()
                Unit
            }

            else -> {
                // Reached for every caseIndex other than 0, 1 and 2, and each State value must be
                // a Number.
                val gls = p1 as GraphicsLayerScope
                val sSv = (cap1 as State<*>).value
                val sxSv = (cap2 as State<*>).value
                val tSv = (cap3 as State<*>).value
                val stSv = (cap4 as State<*>).value
                gls.alpha = (sSv as Number).toFloat()
                gls.scaleX = (sxSv as Number).toFloat()
                gls.scaleY = (sxSv as Number).toFloat()
                gls.translationX = (tSv as Number).toFloat()
                gls.translationY = (stSv as Number).toFloat()
                Unit
            }
        }
    }
}
