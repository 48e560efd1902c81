package app.state

/** Pieces were joined into a group. */
data object GroupJoined : Coroutines()

/** The first drag hides the play guide. */
data object HidePlayGuide : Coroutines()

/** A hint was asked for with none left. */
data object TipsNotEnough : Coroutines()

/** The last border piece was placed. */
data object BorderFinished : Coroutines()

/** Progress passed one of the milestones (20, 60, 85). */
data object ProgressMilestone : Coroutines()
