/*
 * LoadState variant wrapping an untyped item list, with data-class equality and copy.
 */
package loadstate

data class LoadMoreSuccess(val dataList: List<Any>) : LoadState()
