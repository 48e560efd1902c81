package loadstate

import base.UiState

/**
 * A list screen's state with its items (the Collections tab's featured list): the cached list,
 * the first page from the server, or the list after a further page.
 */
sealed class LoadState : UiState
