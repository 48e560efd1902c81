package app.loadstate

/**
 * State of a load: a view model's running load ([dfsy.StateViewModel.uiState]) and what a
 * [LoadingContainer] shows. LoadingContainer dispatches on the ordinal, so the first four keep
 * their order: content, error, loading, empty.
 */
enum class LoadState {
    Success,
    Failed,
    Loading,
    Empty,
    Idle,
}
