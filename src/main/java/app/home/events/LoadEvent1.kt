package app.home.events

/** Sent by MainViewModel 200 ms after the daily check of HomeDisplayed (PreloadDelayAction, DelayedDispatchAction). */
object LoadEvent1 : LoadEvent2()
