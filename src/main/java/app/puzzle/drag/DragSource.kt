package app.puzzle.drag

/**
 * Where a drag runs: the board container and its content, the bottom panel and its piece list,
 * the reference viewer, or one piece on the board. The drag code also knew this as DragSource.
 */
enum class DragSource {
    Container, Bottom, BottomList, Viewer, Content, Item
}
