package app.stats

/**
 * 分类信息模型。
 *
 * 记录分类的名称、开始时间以及图片集合。
 */
data class CategoryInfo(
    val name: String,
    val startTime: Long,
    val imageList: MutableSet<Any> = mutableSetOf()
)
