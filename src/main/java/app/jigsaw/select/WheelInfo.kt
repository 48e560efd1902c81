package app.jigsaw.select

import jigsaw.loader.GridSize

// 定义Wheel数据结构
data class WheelInfo(
    val rowCol: GridSize?,
    val placeHolder: Boolean,
    val key: String
)
