/*
 * LoadState variant holding an untyped item list, compared by value as a data class.
 */
package loadstate

data class LoadInitSuccess(val dataList: List<Any>) : LoadState()
