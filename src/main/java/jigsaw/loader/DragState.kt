package jigsaw.loader

/** Where a piece is in a drag: at rest, dragged inside its list, or dragged out over the board. */
enum class DragState {
    Normal,
    DragInside,
    DragOver
}
