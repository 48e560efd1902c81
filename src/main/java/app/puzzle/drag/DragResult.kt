package app.puzzle.drag

/**
 * Phase of a piece drag: not dragging, just picked up, over its target container, inside
 * (away from the container it was taken from), released.
 */
enum class DragResult {
    Normal, DragStart, DragOver, DragInside, DragEnd
}
