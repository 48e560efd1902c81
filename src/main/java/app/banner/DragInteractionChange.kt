package app.banner

import androidx.compose.foundation.interaction.DragInteraction

/** What the banner pager is told of each drag interaction (PuzzleActionHandler kind 9 is one). */
typealias DragInteractionChange = (DragInteraction) -> Unit
