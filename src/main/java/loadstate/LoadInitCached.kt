/*
 * LoadState variant carrying an untyped item list; equality compares that list.
 */
package loadstate

data class LoadInitCached(val dataList: List<Any>) : LoadState()
