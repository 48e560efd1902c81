package base

/**
 * Marker for a screen's state as a StateViewModel publishes it; it has no members.
 */
interface UiState
