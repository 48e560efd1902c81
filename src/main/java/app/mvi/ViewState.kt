package app.mvi

/** Marker of a screen state that a view model publishes (app.jigsaw.intent.InitialPuzzleState). */
interface ViewState
