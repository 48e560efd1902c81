package dimension

/** Which side a non-pixel dimension is resolved for: width gives the smallest int, height the largest. */
enum class DimensionBound { WIDTH, HEIGHT }
