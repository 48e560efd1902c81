package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.Layout
import app.puzzle.drag.DragController
import app.puzzle.ui.AspectRatioMeasurePolicy
import app.puzzle.ui.PointerTapHandler
import app.puzzle.ui.PositionCallback
import app.puzzle.ui.TapGestureHandler
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.painterResource
import coil.compose.AsyncImage
import coil.compose.rememberAsyncImagePainter
import com.renleria.puzzle.R
import com.renleria.puzzle.data.model.JigsawDetail
import jigsaw.loader.JigsawStorage
import java.io.File

/**
 * The project's own finished-picture pieces (complete screen, share/save dialog); they only stand
 * in this package under this name.
 */
object idq2 {

    /** The picture a finished puzzle shows: its stored source file, else the source URL. */
    private fun picture(detail: JigsawDetail): Any? {
        val path = JigsawStorage.resolveResource(detail.uuid, detail.bean.srcUrl)
        return if (path != null && path.startsWith("/")) File(path) else path ?: detail.bean.srcUrl
    }

    /** Painter of [detail]'s finished picture. */
    @Composable
    fun dmwax(detail: JigsawDetail): Painter = rememberAsyncImagePainter(remember(detail.uuid) { picture(detail) })

    /**
     * [detail]'s finished picture filling [modifier]; when [watermark] is asked for and the detail
     * still carries its watermark, the logo sits at the bottom end, a quarter of the width wide.
     */
    @Composable
    fun ic2ljr4(modifier: Modifier, detail: JigsawDetail, watermark: Boolean) {
        BoxWithConstraints(modifier) {
            AsyncImage(
                model = remember(detail.uuid) { picture(detail) },
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop,
            )
            if (watermark && detail.attr.watermark) {
                Image(
                    painterResource(R.drawable.logo_watermask),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .padding(maxWidth / 40)
                        .width(maxWidth / 4),
                    contentScale = ContentScale.FillWidth,
                )
            }
        }
    }

    /**
     * The play board's container (BoxColumnContent calls it, NativeAdContent restarts it): [content]
     * measured by AspectRatioMeasurePolicy at the picture's [ratio], [topPx] below the top and
     * [paddingPx] in from each side; the fitted width over the picture's [width] is the board scale,
     * over [cols] the column size. Its bounds go to the Container handler, and the board's pieces are
     * dragged and tapped on it. Inferred from the callers' arguments (the picture's rows, cols,
     * width, height and ratio, then the padding and top bar in pixels) and the measure policy they fill.
     */
    @JvmStatic
    @Composable
    fun tupbc(
        modifier: Modifier, dragController: DragController, rows: Int, cols: Int, width: Int, height: Int,
        ratio: Float, paddingPx: Int, topPx: Int, content: @Composable () -> Unit,
    ) {
        val policy = remember(topPx, paddingPx, ratio, width, cols, dragController) {
            AspectRatioMeasurePolicy(topPx, paddingPx, ratio, width, cols, dragController)
        }
        Layout(
            content,
            modifier.onGloballyPositioned(remember(dragController) { PositionCallback(dragController, 2) })
                .pointerInput(dragController) { PointerTapHandler(this, dragController).handle() }
                .pointerInput(dragController) { TapGestureHandler(this, dragController).handle() },
            policy
        )
    }

    /**
     * What RouteComposableLambda restarts for any kind past its named screens. Nothing in the tree
     * shows what it draws, so it draws nothing.
     */
    @JvmStatic
    @Composable
    fun idq2() {
    }
}
