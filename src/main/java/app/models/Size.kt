package app.models

/** The particle sizes a party picks from. */
enum class Size {
    Large,
    Small,
    Square,
}
