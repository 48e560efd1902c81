package app.state

/**
 * Where the play screen is: nothing yet, loading the puzzle, playing, finished, or failed to load.
 */
enum class PlayStatus {
    Idle,
    Loading,
    Success,
    Finished,
    Error,
}
