package paging.state

/**
 * 初始化数据加载自缓存
 */
data class LoadInitCached<T>(val dataList: List<T>) : LoadState()
