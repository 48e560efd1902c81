package paging.state

/**
 * 初始化数据加载成功
 */
data class LoadInitSuccess<T>(val dataList: ArrayList<T>) : LoadState()
