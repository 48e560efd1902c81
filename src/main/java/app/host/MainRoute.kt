package app.host

/** The home screen (bottom bar with the Library, Daily, Collection and My tabs). */
object MainRoute : PieceState(1, "main", emptyList()) {
    override fun toString(): String = "Main"
}
