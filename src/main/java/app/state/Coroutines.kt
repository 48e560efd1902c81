package app.state

/** Base of the play screen's one-shot events (PlayInit, PiecePlaced, ...) that PictureGameViewModel sends. */
abstract class Coroutines
