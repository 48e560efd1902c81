package com.moloco.sdk.internal.publisher.nativead

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.home.jigsawDetailCard
import app.host.JigsawRouter
import com.renleria.puzzle.data.model.JigsawDetail

/**
 * The project's own recent-puzzle popup over the library (it only stands in this package under
 * this name): while [visible], the card of [detail] (app.home.jigsawDetailCard); a tap hides it
 * through [onVisibleChange] and opens the puzzle.
 */
@Composable
fun tdp0(modifier: Modifier, visible: Boolean, detail: JigsawDetail?, onVisibleChange: (Boolean) -> Unit) {
    AnimatedVisibility(
        visible = visible && detail != null,
        enter = fadeIn(),
        exit = fadeOut(),
        content = jigsawDetailCard(detail, modifier) {
            onVisibleChange(false)
            JigsawRouter.openDetail(it)
        }
    )
}
