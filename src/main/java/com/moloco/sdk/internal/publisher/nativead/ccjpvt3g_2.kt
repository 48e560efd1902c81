package com.moloco.sdk.internal.publisher.nativead

/**
 * The project's own base of the play screen's intents (app.state: LoadData, DragStart, TapInLayout,
 * ...), which PictureGameViewModel.handleIntent takes; it only stands in this package under this
 * name. Every intent passes the same type code (19); nothing reads it.
 */
abstract class ccjpvt3g_2(@Suppress("UNUSED_PARAMETER") type: Int)
