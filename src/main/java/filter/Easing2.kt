package filter

/** Decides, call by call, whether a histogram is checked. */
fun interface Easing2 {
    fun shouldCheck(): Boolean
}
