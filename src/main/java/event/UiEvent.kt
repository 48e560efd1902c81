package event

/** Marks the one-shot events that view models send to their screens (see app.home.events.LoadEvent2). */
interface UiEvent
