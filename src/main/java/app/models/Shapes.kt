package app.models

/** The shapes a party can give its particles. */
enum class Shapes : Shape {
    Rect,
    Circle,
}
