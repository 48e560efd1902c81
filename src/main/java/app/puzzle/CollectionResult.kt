package app.puzzle

/**
 * The outcome of a PuzzleRepository fetch: [Success] with the server's data or [Failed] with the
 * error.
 */
sealed class CollectionResult
