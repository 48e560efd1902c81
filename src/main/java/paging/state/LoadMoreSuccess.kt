package paging.state

/**
 * 增量数据加载成功
 */
data class LoadMoreSuccess<T>(val dataList: List<T>) : LoadState()
