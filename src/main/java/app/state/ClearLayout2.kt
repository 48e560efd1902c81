/*
 * Holds one list, and toString prints it under the name ClearLayout.
 */
package app.state

data class ClearLayout2(val list: ArrayList<*>) : Coroutines() {
    override fun toString(): String = "ClearLayout(list=$list)"
}
