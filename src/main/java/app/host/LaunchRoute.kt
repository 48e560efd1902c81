package app.host

/** The nav host's start destination: the blank launch screen that sits under the splash. */
object LaunchRoute : PieceState(1, "launch", emptyList()) {
    override fun toString(): String = "Launch"
}
