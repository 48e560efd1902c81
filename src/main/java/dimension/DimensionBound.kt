package dimension

/**
 * Which bound an undefined Dimension resolves to: WIDTH gives the smallest Int, HEIGHT the largest
 * (see app.jigsaw.util.resolveDimension).
 */
enum class DimensionBound {
    WIDTH,
    HEIGHT,
}
