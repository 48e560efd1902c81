package teltemex

/** What a page of the My tab lists: puzzles in progress, finished puzzles, or collected collections. */
enum class AdWrapper {
    InProgress,
    Finished,
    Collection,
}
